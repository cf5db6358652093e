/*
 * A holder the merchant fills with style objects; each getter returns the object last set, or null
 * when nothing was set. Buttons are kept per FlowAction, one for each action. The class is
 * Serializable, so serializing it succeeds only if every style object it holds is serializable
 * too.
 */
package com.dalnovel.point;

import com.solretix.challenge.TextStyle;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

/**
 * Cardinal's UI customization: the merchant's styles for the challenge screen's buttons (by the
 * action they trigger), labels, entry field, selection controls and toolbar; what is not set keeps
 * the SDK's default look.
 */
public class StyleConfig implements Serializable {

    /**
     * An EnumMap rejects a null key, so setButtonCustomization with a null action throws
     * NullPointerException.
     */
    private final Map<FlowAction, ButtonCustomization> buttons = new EnumMap<>(FlowAction.class);
    private TextSettings textSettings;
    private TextStyle textStyle;
    private EditTextSettings editTextSettings;
    private ToolbarSettings toolbarSettings;

    public void setButtonCustomization(ButtonCustomization button, FlowAction action) {
        // Setting the same action again replaces the earlier button.
        buttons.put(action, button);
    }

    public void setTextSettings(TextSettings textSettings) {
        this.textSettings = textSettings;
    }

    public void setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
    }

    public void setEditTextSettings(EditTextSettings editTextSettings) {
        this.editTextSettings = editTextSettings;
    }

    public void setToolbarSettings(ToolbarSettings toolbarSettings) {
        this.toolbarSettings = toolbarSettings;
    }

    public ButtonCustomization getButtonCustomization(FlowAction action) {
        // Null for an action that was never set, which per the class comment means the default
        // look.
        return buttons.get(action);
    }

    public TextSettings getTextSettings() {
        return textSettings;
    }

    public TextStyle getTextStyle() {
        return textStyle;
    }

    public EditTextSettings getEditTextSettings() {
        return editTextSettings;
    }

    public ToolbarSettings getToolbarSettings() {
        return toolbarSettings;
    }
}
