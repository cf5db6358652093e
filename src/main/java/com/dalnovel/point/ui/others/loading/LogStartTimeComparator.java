/*
 * Orders launch request log entries by ascending start time; both arguments are cast to
 * LaunchRequestLogBean.
 */
package com.dalnovel.point.ui.others.loading;

import com.dalnovel.point.data.other.entity.LaunchRequestLogBean;

import java.util.Comparator;

public final class LogStartTimeComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return Long.compare(((LaunchRequestLogBean)a).getRequest_start_time(), ((LaunchRequestLogBean)b).getRequest_start_time());
   }
}
