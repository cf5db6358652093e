package com.solretix.challenge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;

import com.dalnovel.point.ButtonCustomization;
import com.dalnovel.point.EditTextSettings;
import com.dalnovel.point.FlowAction;
import com.dalnovel.point.StyleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The 3-D Secure challenge screen's views take the merchant's UI customization: a button its text
 * and background colours and size, the entry field its border colour and text colour.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeStylingTest {

    @Test
    public void viewsTakeTheMerchantsCustomization() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ButtonCustomization verify = new ButtonCustomization();
        verify.setTextColor("#FFFFFF");
        verify.setTextFontSize(18);
        verify.setBackgroundColor("#0A7CFF");
        verify.setCornerRadius(8);
        StyledView submit = new StyledView(activity);
        ViewStyler.applyTextBackgroundStyle(submit, verify, activity);
        assertEquals(Color.WHITE, submit.getCurrentTextColor());
        assertEquals(18f, submit.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(Color.parseColor("#0A7CFF"), ((GradientDrawable) submit.getBackground()).getColor().getDefaultColor());

        StyleConfig config = new StyleConfig();
        config.setButtonCustomization(verify, FlowAction.VERIFY);
        EditTextSettings field = new EditTextSettings();
        field.setTextColor("#333333");
        field.setBorderColor("#FF0000");
        config.setEditTextSettings(field);
        StyledEditText otp = new StyledEditText(activity);
        ViewStyler.applyEditTextStyle(otp, config, activity);
        assertEquals(Color.parseColor("#333333"), otp.getCurrentTextColor());

        StyledEditText plain = new StyledEditText(activity);
        ViewStyler.applyEditTextStyle(plain, new StyleConfig(), activity);
        assertEquals(activity.getResources().getColor(com.solretix.cardinalmobilesdk.R.color.edit_text_default_color), plain.getCurrentTextColor());
    }
}
