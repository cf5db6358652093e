/*
 * Base for expression-engine helpers that take their collaborators from an EngineContext in bind
 * and hold one current value. Subclasses read the protected fields, which stay null until bind
 * runs. setValue and clearValue touch only the value field.
 */
package com.dalnovel.point;

import com.tmall.wireless.vaf.expr.engine.DataManager;

public abstract class ExpressionBase {
    protected DataManager dataManager;
    protected com.tmall.wireless.vaf.expr.engine.NativeObjectManager evaluator;
    protected com.libra.expr.common.StringSupport expressionNode;
    protected com.tmall.wireless.vaf.expr.engine.EngineContext expression;
    protected com.tmall.wireless.vaf.expr.engine.RegisterManager valueResolver;
    protected com.tmall.wireless.vaf.expr.engine.CodeReader functionResolver;
    protected Object value;

    // takes all collaborators from the given engine context
    public void bind(com.tmall.wireless.vaf.expr.engine.EngineContext context) {
        // Stored first because the remaining collaborators are read through it.
        this.expression = context;
        this.expressionNode = context.getStringSupport();
        this.evaluator = this.expression.getNativeObjectManager();
        this.functionResolver = this.expression.getCodeReader();
        this.valueResolver = this.expression.getRegisterManager();
        this.dataManager = this.expression.getDataManager();
    }

    public int setValue(Object obj) {
        this.value = obj;
        // Returns 2 for every input, null included.
        return 2;
    }

    public void clearValue() {
        this.value = null;
    }

    public void release() {
    }
}
