package com.dalnovel.point;

import com.tmall.wireless.vaf.expr.engine.DataManager;

/**
 * Subclasses must call bind before using any of the engine collaborators held here.
 */
public abstract class ExpressionBase {
    protected DataManager dataManager;
    protected com.tmall.wireless.vaf.expr.engine.Illlllllllllllllllllllllll evaluator;
    protected ExpressionNode expressionNode;
    protected com.tmall.wireless.vaf.expr.engine.Illlllllllllllllllllllllllll expression;
    protected com.tmall.wireless.vaf.expr.engine.Illllllllllllllllllllllll valueResolver;
    protected com.tmall.wireless.vaf.expr.engine.Illllllllllllllllllllllllllll functionResolver;
    protected Object value;

    // takes all collaborators from the given engine context
    public void bind(com.tmall.wireless.vaf.expr.engine.Illlllllllllllllllllllllllll context) {
        // Stored first because every remaining collaborator is read back through this field.
        this.expression = context;
        this.expressionNode = context.Illlllllllllllllllllll();
        this.evaluator = this.expression.Illlllllllllllllllllllllll();
        this.functionResolver = this.expression.Illlllllllllllllllllllllllll();
        this.valueResolver = this.expression.Illllllllllllllllllllllll();
        this.dataManager = this.expression.Illllllllllllllllllllllllll();
    }

    /**
     * Always returns 2 whatever the value, including null.
     */
    public int setValue(Object obj) {
        this.value = obj;
        return 2;
    }

    public void clearValue() {
        this.value = null;
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void release() {
    }
}
