/*
 * Connects the fields of an ActivityAddressEdit to the views of its layout and disconnects them
 * again. The constructor looks up each view by id in source and stores it into the matching field
 * of target. unbind sets every one of those fields back to null and refuses to run twice. The two
 * methods must stay in step: a view field added to the constructor needs a matching null
 * assignment in unbind, or it keeps its view after unbind.
 */
package com.dalnovel.point.ui.account.address.edit;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnovel.point.R;

/**
 * Binds the views of ActivityAddressEdit by id when created and clears them again in unbind.
 */
public class ActivityAddressEdit_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; unbind sets it to null, and that null is
     * what marks the bindings as cleared.
     */
    private ActivityAddressEdit target;

    /**
     * Each Utils.findRequiredViewAsType call looks up the id in source and casts it to the given
     * class. If the view is absent or of another type, it throws an IllegalStateException that
     * names the quoted field, so a layout missing any of these ids fails here rather than later
     * with a null field.
     */
    public ActivityAddressEdit_ViewBinding(ActivityAddressEdit target, View source) {
        this.target = target;

        // Binds the ViewStub itself, not the layout it inflates; whatever is behind stub_map
        // exists only once the stub has been inflated elsewhere.
        target.stubMap = Utils.findRequiredViewAsType(source, R.id.stub_map, "field 'stubMap'", ViewStub.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAlternatePhone = Utils.findRequiredViewAsType(source, R.id.et_alternate_phone, "field 'etAlternatePhone'", EditText.class);
        target.etWhatsappPhone = Utils.findRequiredViewAsType(source, R.id.et_whatsapp_phone, "field 'etWhatsappPhone'", EditText.class);
        target.etAddressLine = Utils.findRequiredViewAsType(source, R.id.et_address_line, "field 'etAddressLine'", EditText.class);
        target.etNearestLandmark = Utils.findRequiredViewAsType(source, R.id.et_nearest_landmark, "field 'etNearestLandmark'", EditText.class);
        target.etShippingNote = Utils.findRequiredViewAsType(source, R.id.et_shipping_note, "field 'etShippingNote'", EditText.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
        target.tvFirstNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_first_name_title, "field 'tvFirstNameTitle'", TextView.class);
        target.tvLastNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_name_title, "field 'tvLastNameTitle'", TextView.class);
        target.tvPhonePrefix = Utils.findRequiredViewAsType(source, R.id.tv_phone_prefix, "field 'tvPhonePrefix'", TextView.class);
        target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
        target.tvAlternatePhonePrefix = Utils.findRequiredViewAsType(source, R.id.tv_alternate_phone_prefix, "field 'tvAlternatePhonePrefix'", TextView.class);
        target.tvAddSave = Utils.findRequiredViewAsType(source, R.id.tv_add_save, "field 'tvAddSave'", TextView.class);
        target.tvProvinceTitle = Utils.findRequiredViewAsType(source, R.id.tv_province_title, "field 'tvProvinceTitle'", TextView.class);
        // The title-bar views (mBaseTvTitleRight here and mBaseFlTitleRight below) come from the
        // same source view, so the layout that holds the form must also hold these ids.
        target.mBaseTvTitleRight = Utils.findRequiredViewAsType(source, R.id.m_base_tv_title_right, "field 'mBaseTvTitleRight'", TextView.class);
        target.tvAddressLineTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_line_title, "field 'tvAddressLineTitle'", TextView.class);
        target.tvCountryTitle = Utils.findRequiredViewAsType(source, R.id.tv_country_title, "field 'tvCountryTitle'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvZipCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_zip_code_title, "field 'tvZipCodeTitle'", TextView.class);
        target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'etZipCode'", EditText.class);
        // Looked up as plain View, so only the id has to exist; any view class passes the type
        // check.
        target.lineProvince = Utils.findRequiredViewAsType(source, R.id.line_province, "field 'lineProvince'", View.class);
        // The field name and the id differ in word order here (zipCodeLine from line_zip_code); a
        // rename must change the id and the field string separately.
        target.zipCodeLine = Utils.findRequiredViewAsType(source, R.id.line_zip_code, "field 'zipCodeLine'", View.class);
        // Cast to RelativeLayout; if the layout changes this container to another type, the lookup
        // throws at bind time.
        target.mBaseFlTitleRight = Utils.findRequiredViewAsType(source, R.id.m_base_fl_title_right, "field 'mBaseFlTitleRight'", RelativeLayout.class);
        target.clCountry = Utils.findRequiredViewAsType(source, R.id.cl_country, "field 'clCountry'", ConstraintLayout.class);
        target.clProvince = Utils.findRequiredViewAsType(source, R.id.cl_province, "field 'clProvince'", ConstraintLayout.class);
        target.clZipCode = Utils.findRequiredViewAsType(source, R.id.cl_zip_code, "field 'clZipCode'", ConstraintLayout.class);
        target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        target.llDistrict = Utils.findRequiredViewAsType(source, R.id.ll_district, "field 'llDistrict'", LinearLayout.class);
        // The field aSwitch is fed from R.id.sw_view, so the id, not the field name, is what the
        // layout has to contain.
        target.aSwitch = Utils.findRequiredViewAsType(source, R.id.sw_view, "field 'aSwitch'", SwitchCompat.class);
    }

    /**
     * Lets the activity release its view references; every field set in the constructor is nulled
     * here.
     */
    @Override
    public void unbind() {
        // Copies target into a local first, so the instance field can be cleared before the
        // activity's fields are touched.
        ActivityAddressEdit target = this.target;
        // A second call finds target already null and throws, so unbind must be called exactly
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes any later unbind call fail at the check above.
        this.target = null;

        // From here on the activity's view fields are null, so any activity code that uses them
        // after unbind must check for null first.
        target.stubMap = null;
        target.etFirstName = null;
        target.etLastName = null;
        target.etPhone = null;
        target.etAlternatePhone = null;
        target.etWhatsappPhone = null;
        target.etAddressLine = null;
        target.etNearestLandmark = null;
        target.etShippingNote = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.tvDistrict = null;
        target.tvFirstNameTitle = null;
        target.tvLastNameTitle = null;
        target.tvPhonePrefix = null;
        target.tvPhoneTitle = null;
        target.tvAlternatePhonePrefix = null;
        target.tvAddSave = null;
        target.tvProvinceTitle = null;
        target.mBaseTvTitleRight = null;
        target.tvAddressLineTitle = null;
        target.tvCountryTitle = null;
        target.tvCountry = null;
        target.tvZipCodeTitle = null;
        target.etZipCode = null;
        target.lineProvince = null;
        target.zipCodeLine = null;
        target.mBaseFlTitleRight = null;
        target.clCountry = null;
        target.clProvince = null;
        target.clZipCode = null;
        target.llCity = null;
        target.llDistrict = null;
        // Last of the fields set in the constructor; adding a binding means adding both its lookup
        // above and its null assignment here.
        target.aSwitch = null;
    }
}
