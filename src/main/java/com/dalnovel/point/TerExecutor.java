/*
 * Adds a ternary step to the ArithExecutor bytecode loop. After the base step runs, one short
 * holds three register selectors, an optional int picks the result register, and the truthiness of
 * the first operand, judged by its type, decides which of the other two is copied in.
 */
package com.dalnovel.point;

import android.text.TextUtils;
import android.util.Log;

import com.tmall.wireless.vaf.expr.engine.data.Data;
import com.tmall.wireless.vaf.expr.engine.executor.ArithExecutor;

public class TerExecutor extends ArithExecutor {
    private static final String TAG = "TerExecutor_TMTEST";

    @Override
    public int execute(Object obj) {
        int ret = super.execute(obj);
        // 三元运算：第一个操作数为真时把第二个操作数写入结果寄存器，否则写入第三个
        short arg = mCodeReader.readShort();
        // Each selector takes 3 bits. For arg = 81 (binary 1010001): a = 1, b = (81 >> 3) & 7 = 2,
        // c = (81 >> 6) & 7 = 1.
        int a = arg & 7;
        int b = (arg >> 3) & 7;
        int c = (arg >> 6) & 7;

        Data av = readData(a);
        Data bv = readData(b);
        Data cv = readData(c);

        // The target register id is read from the stream only when no selector equals 4. Otherwise
        // mAriResultRegIndex keeps its current value.
        if (4 != a && 4 != b && 4 != c) {
            mAriResultRegIndex = mCodeReader.readInt();
        }

        Data vv = mRegisterManger.get(mAriResultRegIndex);
        if (vv != null) {
            // Once a result register exists, 1 is returned for any handled type; without one, the
            // base step's result passes through untouched.
            ret = 1;
            switch (av.mType) {
                case 1:
                    int var = av.getInt();
                    if (0 != var) {
                        vv.copy(bv);
                    } else {
                        vv.copy(cv);
                    }
                    break;
                case 2:
                    double dvar = av.getFloat();
                    // Any value within 1e-7 of zero counts as false, so 5e-8 selects cv while
                    // 0.001 selects bv.
                    if (dvar > 1.0e-7 || dvar < -1.0e-7) {
                        vv.copy(bv);
                    } else {
                        vv.copy(cv);
                    }
                    break;
                case 3:
                    String svar = av.getString();
                    // A null or empty string selects cv, and any other string selects bv.
                    if (!TextUtils.isEmpty(svar)) {
                        vv.copy(bv);
                    } else {
                        vv.copy(cv);
                    }
                    break;
                default:
                    Log.e(TAG, "type error:" + a);
                    // For any other operand type nothing is copied and 2 is returned.
                    ret = 2;
                    break;
            }
        }
        return ret;
    }
}
