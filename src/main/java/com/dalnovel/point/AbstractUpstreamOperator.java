/*
 * Base for observables that keep one upstream source for subclasses.
 */
package com.dalnovel.point;

abstract class AbstractUpstreamOperator<T, U> extends Observable<U> {
	protected final ObservableSource<T> source;

	AbstractUpstreamOperator(ObservableSource<T> source) {
		this.source = source;
	}

}
