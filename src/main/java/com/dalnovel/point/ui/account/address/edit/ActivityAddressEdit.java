/*
 * Screen for adding or editing one shipping address. The form is filled from the AddressBean
 * passed in the view params, or from app country defaults when none is passed, and each input is
 * copied back into that same bean before it goes to the presenter. bindData asks the presenter for
 * the address rules, and showAddressRuler then decides whether a map and a zip code row appear.
 * When a map is shown, onMapReady starts a chain of permission check, location settings check and
 * camera move, and once the map has loaded its camera target is reverse geocoded to prefill
 * region, address line and landmark. Region picks come back through regionCallback and country
 * picks through showCountryList, both writing into the shared address and regionList fields.
 */
package com.dalnovel.point.ui.account.address.edit;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.text.InputFilter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.data.account.entity.AddressRulerBean;
import com.dalnovel.point.data.account.entity.AddressRulerItemBean;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.entity.RegionBean;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.InputValidator;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.account.address.edit.model.AddressEditViewParams;
import com.dalnovel.point.ui.account.address.region.model.RegionViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.widget.dialog.choice.model.SingleChoiceViewParams;
import com.dalnovel.point.widget.utlis.CountrySpecificConfigUtils;
import com.dalnovel.point.StatusBarUtils;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.dalnovel.point.R;

/**
 * Serves as its own view for the presenter (getSub returns this) and as the map's ready, load and
 * camera listener, so map events and presenter results all land on this one instance.
 */
@Route(extras = 3, path = "/ui/account/address/edit/ActivityAddressEdit")
public class ActivityAddressEdit extends ActivityAnalyticsBase<AddressEditViewParams, AddressEditContract, AddressEditView>
        implements AddressEditView, OnMapReadyCallback, GoogleMap.OnCameraChangeListener, GoogleMap.OnMapLoadedCallback {
    /**
     * Made visible by initMap only when the map rule is shown.
     */
    @BindView(R.id.stub_map)
    ViewStub stubMap;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_alternate_phone)
    EditText etAlternatePhone;
    @BindView(R.id.et_whatsapp_phone)
    EditText etWhatsappPhone;
    @BindView(R.id.et_address_line)
    EditText etAddressLine;
    @BindView(R.id.et_nearest_landmark)
    EditText etNearestLandmark;
    @BindView(R.id.et_shipping_note)
    EditText etShippingNote;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_first_name_title)
    TextView tvFirstNameTitle;
    @BindView(R.id.tv_last_name_title)
    TextView tvLastNameTitle;
    @BindView(R.id.tv_phone_prefix)
    TextView tvPhonePrefix;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_alternate_phone_prefix)
    TextView tvAlternatePhonePrefix;
    @BindView(R.id.tv_add_save)
    TextView tvAddSave;
    @BindView(R.id.tv_province_title)
    TextView tvProvinceTitle;
    @BindView(R.id.m_base_tv_title_right)
    TextView mBaseTvTitleRight;
    @BindView(R.id.tv_address_line_title)
    TextView tvAddressLineTitle;
    @BindView(R.id.tv_country_title)
    TextView tvCountryTitle;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_zip_code_title)
    TextView tvZipCodeTitle;
    @BindView(R.id.et_zip_code)
    EditText etZipCode;
    @BindView(R.id.line_province)
    View lineProvince;
    @BindView(R.id.line_zip_code)
    View zipCodeLine;
    @BindView(R.id.m_base_fl_title_right)
    RelativeLayout mBaseFlTitleRight;
    @BindView(R.id.cl_country)
    ConstraintLayout clCountry;
    @BindView(R.id.cl_province)
    ConstraintLayout clProvince;
    @BindView(R.id.cl_zip_code)
    ConstraintLayout clZipCode;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_district)
    LinearLayout llDistrict;
    /**
     * Checked means the default address. The model stores checked as isDefault 0 and unchecked as
     * 1, both in validateInput and in the listener set in initView, and fillForm reads it back the
     * same way.
     */
    @BindView(R.id.sw_view)
    SwitchCompat aSwitch;

    /**
     * The model being edited. Every form method reads and writes this one instance, and
     * saveAddress sends it as is.
     */
    private AddressBean address;
    /**
     * Null until onMapReady runs, and it stays null when the map rule hides the map. Every map use
     * checks for null, and saveAddress then keeps the coordinates already on the bean.
     */
    private GoogleMap googleMap;
    private int defaultFieldIndex = 0;
    /**
     * Region chain in province, city, district order, kept so the region dialog can preselect the
     * current choice. It is rebuilt in initVariable and showReverseGeocodeResult, replaced by the
     * dialog result, and cleared by setSaveButtonEnabled(false).
     */
    List<RegionBean> regionList;
    /**
     * Set when a reverse geocode result belongs to a country other than the app's. The province
     * picker then starts from the app country instead of the address country.
     */
    private boolean countryMismatch = false;
    /**
     * Assigned only when the zip code row is shown, so validateInput skips every zip check while
     * it is null.
     */
    private AddressRulerItemBean zipCodeRule;
    /**
     * Handles the region dialog result. Only result code 2003 with data is used; any other result
     * leaves the form unchanged.
     */
    private final IDialogCallback regionCallback = new IDialogCallback() {
        @Override
        public void onDialogCallback(int requestCode, int resultCode, Intent data) {
            if (resultCode == 2003 && data != null) {
                // Replaces the stored chain with the picked one, so the next dialog opens with
                // this selection.
                regionList = (List<RegionBean>) data.getSerializableExtra("key_region_info");
                // Order matters here. A type 2 entry clears city and district, and a type 3 entry
                // clears district, so a lower level survives only when it comes after its parent,
                // as it does in a province, city, district chain. Type 4 writes the district to
                // the model only; tvDistrict is not set here.
                for (RegionBean regionBean : regionList) {
                    switch (regionBean.getRegionType()) {
                        case 2:
                            address.setProvinceId(regionBean.getRegionId());
                            address.setProvinceName(regionBean.getRegionName());
                            address.setCityId(0);
                            address.setCityName(null);
                            address.setDistrictId(0);
                            address.setDistrictName(null);
                            tvCity.setText("");
                            tvDistrict.setText("");
                            break;
                        case 3:
                            address.setCityId(regionBean.getRegionId());
                            address.setCityName(regionBean.getRegionName());
                            address.setDistrictId(0);
                            address.setDistrictName(null);
                            tvCity.setText(regionBean.getRegionName());
                            tvDistrict.setText("");
                            break;
                        case 4:
                            address.setDistrictId(regionBean.getRegionId());
                            address.setDistrictName(regionBean.getRegionName());
                            break;
                    }
                }
                //将选择的地区，展示到控件
                StringBuilder sbAddress = new StringBuilder();
                // The display string runs from the lowest level up. Example: picks province P,
                // city C and district D reverse to D, C, P. Each name gets a leading dash, giving
                // -D-C-P, and substring(1) drops the first dash to show D-C-P. Entries with empty
                // names are skipped.
                List<RegionBean> reverseList = new ArrayList<>();
                reverseList.addAll(regionList);
                Collections.reverse(reverseList);
                for (RegionBean regionBean : reverseList) {
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(regionBean.getRegionName())) {
                        sbAddress.append("-");
                        sbAddress.append(regionBean.getRegionName());
                    }
                }
                if (sbAddress.length() > 0) {
                    tvProvince.setText(sbAddress.substring(1));
                } else {
                    tvProvince.setText("");
                }
                // Restores the normal province title and underline colors after a successful pick.
                setSaveButtonEnabled(true);
            }
        }
    };


    /**
     * Opens the region dialog so that its result arrives in regionCallback.
     */
    private void showRegionDialog(FragmentDialogMvpBase fragment) {
        fragment.showForResult(getSupportFragmentManager(), regionCallback, (short) 1003);
    }

    /**
     * Centers the camera on the stored coordinates at zoom level 10. A bean at exactly 0,0 counts
     * as having no location and leaves the camera where it is; without a map the call does
     * nothing.
     */
    private void moveMapToAddress() {
        if (address == null) return;
        if (address.getLatitude() != 0.0 || address.getLongitude() != 0.0) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    new LatLng(address.getLatitude(), address.getLongitude()), 10);
            if (googleMap != null) {
                googleMap.moveCamera(cameraUpdate);
            }
        }
    }

    /**
     * 保存地址参数校验
     */
    private void saveAddress() {
        // validateInput returns true when a check fails, and it has already shown a toast by then.
        // The save therefore stops before the loading indicator appears.
        if (validateInput()) return;
        getMsgBox().showLoading();
        // With a map shown, the saved point is wherever the user left the camera center, and it
        // overwrites any earlier coordinates.
        if (googleMap != null) {
            address.setLatitude(googleMap.getCameraPosition().target.latitude);
            address.setLongitude(googleMap.getCameraPosition().target.longitude);
        }
        // A null address id marks a new address, which goes through the tracking save path. An
        // existing address goes through the plain save.
        if (address.getAddressId() == null) {
            getPre().getSub().saveAddressWithTrack(address);
        } else {
            getPre().getSub().saveAddress(address);
        }
    }

    /**
     * Opens the region dialog scoped to the parent of the clicked level. District picks start from
     * the chosen city, city picks from the chosen province, and the province row starts from the
     * country.
     */
    private void onRegionClick(View view) {
        RegionViewParams regionViewParams = new RegionViewParams();
        switch (view.getId()) {

            case R.id.ll_district:
                // The gate reads the label, not the model, so a city name shown on screen is
                // enough to open the district picker.
                if (StringUtils.isEmpty(tvCity.getText().toString())) {
                    ToastUtils.showResource(R.string.address_select_city);
                    return;
                }
                regionViewParams.setRegionId(address.getCityId());
                regionViewParams.setRegionName(address.getCityName());
                break;
            case R.id.ll_city:
                if (StringUtils.isEmpty(tvProvince.getText().toString())) {
                    ToastUtils.showResource(CountrySpecificConfigUtils.INSTANCE.isQatar() ? R.string.address_select_area : R.string.address_select_province);
                    return;
                }
                regionViewParams.setRegionId(address.getProvinceId());
                regionViewParams.setRegionName(address.getProvinceName());
                break;
            case R.id.cl_province:
                // After a reverse geocode from another country, the picker starts from the app's
                // country so the chain stays in that country.
                if (countryMismatch) {
                    regionViewParams.setRegionId(AppConfig2.getInstance().getCountryId());
                    regionViewParams.setRegionName(AppConfig2.getInstance().getCountryName());
                } else {
                    regionViewParams.setRegionId(address.getCountryId());
                    regionViewParams.setRegionName(address.getCountryName());
                }
                // Passing the current chain lets the dialog preselect it; a missing or empty chain
                // is not passed.
                if (regionList != null && regionList.size() > 0)
                    regionViewParams.setRegionBeans(regionList);
                break;
            default:
                break;
        }
        getNavi().showDialog("/ui/account/address/region/FragmentDialogRegion", regionViewParams, this::showRegionDialog);
    }

    /**
     * Hides the zip code row when the rule is missing or turned off. Otherwise it stores the rule
     * and marks the field as required or optional. Example: a required rule shows the title as an
     * asterisk, the zip code title and a colon, together with the required hint.
     */
    private void setupZipCode(AddressRulerItemBean zipCodeBean) {
        if (zipCodeBean == null || !zipCodeBean.isShow()) {
            ViewUtils.setGone(zipCodeLine, clZipCode);
        } else {
            this.zipCodeRule = zipCodeBean;
            ViewUtils.setVisible(zipCodeLine, clZipCode);
            if (zipCodeBean.isRequired()) {
                tvZipCodeTitle.setText(String.format("* %s", getString(R.string.zip_code_title) + ":"));
            } else {
                tvZipCodeTitle.setText(getString(R.string.zip_code_title) + ":");
            }
            etZipCode.setHint(getString(zipCodeBean.isRequired() ? R.string.zip_code_required : R.string.zip_code_optional));
        }
    }

    /**
     * Only fine location is checked here. When it is granted and the map exists, the settings
     * check may prompt the user. Otherwise permission is requested, and the outcome returns
     * through onPermissionsGranted or onPermissionsDenied.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (googleMap != null) {
                checkLocationSettings(true);
            }
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_location), 1011, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    /**
     * Runs the checks in screen order and copies each passing value into address as it goes, so a
     * failed check can leave earlier fields already written. It returns true on the first failure,
     * after that failure's toast, and false when all fields pass.
     */
    private boolean validateInput() {
        if (com.blankj.utilcode.util.StringUtils.isEmpty(etFirstName.getText().toString())) {
            ToastUtils.showResource(R.string.address_first_name_empty);
            return true;
        }
        address.setFirstName(etFirstName.getText().toString());
        if (com.blankj.utilcode.util.StringUtils.isEmpty(etLastName.getText().toString())) {
            ToastUtils.showResource(R.string.address_last_name_empty);
            return true;
        }
        address.setLastName(etLastName.getText().toString());

        // Province and city are read from the model, not the labels, because the region dialog and
        // the reverse geocode write the names there.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(address.getProvinceName())) {
            ToastUtils.showResource(CountrySpecificConfigUtils.INSTANCE.isQatar() ? R.string.address_select_area : R.string.address_select_province);
            return true;
        }
        if (StringUtils.isEmpty(address.getCityName())) {
            ToastUtils.showResource(R.string.address_select_city);
            return true;
        }
        // Required zip code: the text must match the rule's pattern, so an empty field fails
        // unless the pattern accepts empty text. Without a pattern, no check runs.
        if (zipCodeRule != null && zipCodeRule.isShow() && zipCodeRule.isRequired() && StringUtils.isNotEmpty(zipCodeRule.getRuleReg()) && etZipCode.getText() != null) {
            if (!InputValidator.matchesRegex(etZipCode.getText().toString(), zipCodeRule.getRuleReg())) {
                // The toast depends on the rule having a message, but the save is blocked either
                // way.
                if (StringUtils.isNotEmpty(zipCodeRule.getMessage())) {
                    ToastUtils.showText(zipCodeRule.getMessage());
                }
                return true;
            }
        }
        // Optional zip code: empty text passes, and only non-empty text is matched against the
        // pattern.
        if (zipCodeRule != null && zipCodeRule.isShow() && !zipCodeRule.isRequired() && StringUtils.isNotEmpty(zipCodeRule.getRuleReg()) && etZipCode.getText() != null) {
            if (StringUtils.isNotEmpty(etZipCode.getText().toString()) && !InputValidator.matchesRegex(etZipCode.getText().toString(), zipCodeRule.getRuleReg())) {
                if (StringUtils.isNotEmpty(zipCodeRule.getMessage())) {
                    ToastUtils.showText(zipCodeRule.getMessage());
                }
                return true;
            }
        }
        address.setZipCode(etZipCode.getText().toString());
        if (com.blankj.utilcode.util.StringUtils.isEmpty(etAddressLine.getText().toString())) {
            ToastUtils.showResource(R.string.address_line_empty);
            return true;
        }
        address.setDefaultAddress(etAddressLine.getText().toString());
        if (com.blankj.utilcode.util.StringUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showResource(R.string.address_phone_empty);
            return true;
        }
        // The phone country code comes from the app config, not from the country chosen on the
        // form.
        address.setPhoneCountryCode(AppConfig2.getInstance().getPhoneCode());
        address.setUserPhone(etPhone.getText().toString());
        // The alternate phone is written with its country code when typed in; clearing the field
        // clears userTel on the model.
        if (etAlternatePhone.getText().length() > 0) {
            address.setTelCountryCode(AppConfig2.getInstance().getPhoneCode());
            address.setUserTel(etAlternatePhone.getText().toString());
        } else {
            address.setUserTel("");
        }
        // Only the WhatsApp number is trimmed; the other text fields are stored as typed.
        address.setWaNumber(etWhatsappPhone.getText().toString().trim());
        address.setNearRemark(etNearestLandmark.getText().toString());
        address.setIsDefault(aSwitch.isChecked() ? 0 : 1);
        return false;
    }

    /**
     * Checks whether the device location settings fit a location request before the map is used.
     * promptUser decides whether a resolvable failure shows the dialog that leads to system
     * settings. The retry after returning from settings passes false, so the dialog is not offered
     * again.
     */
    private void checkLocationSettings(boolean promptUser) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(102);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse response) {
                // GPS counts as usable only when the response and its states are both present.
                boolean isGpsEnabled = response != null && response.getLocationSettingsStates() != null && response.getLocationSettingsStates().isGpsUsable();
                if (isGpsEnabled) {
                    if (googleMap != null) {
                        // With neither location permission granted, the method stops here without
                        // moving the camera.
                        if (ContextCompat.checkSelfPermission(ActivityAddressEdit.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(ActivityAddressEdit.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        googleMap.setTrafficEnabled(true);
                    }
                    if (address == null) return;
                    // An address without coordinates (0,0) is centered on the device's last
                    // location. One with coordinates goes to its stored point.
                    if (address.getLatitude() == 0.0 && address.getLongitude() == 0.0) {
                        requestCurrentLocation();
                    } else {
                        moveMapToAddress();
                    }
                } else {
                    // GPS is not usable, so the camera falls back to the stored address point.
                    moveMapToAddress();
                }
            }
        }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only a resolvable failure with promptUser set shows the dialog. All other
                // failures fall back to the stored point.
                if (e instanceof ResolvableApiException && promptUser) {
                    FragmentDialogV2Custom.newInstance()
                            .setMessage(getString(R.string.location_settings_message))
                            .setPositiveButtonText(getString(R.string.dialog_got_it))
                            .setPositiveButtonListener((dialog, which) -> {
                                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Request code 1013 routes the return through
                                // onActivityResultInner, which repeats this check without the
                                // prompt.
                                startActivityForResult(intent, 1013);
                            })
                            .setNegativeButtonText(getString(R.string.cancel))
                            .setNegativeButtonListener((dialog, which) -> {
                                dialog.dismiss();
                                moveMapToAddress();
                            })
                            .show(getSupportFragmentManager());
                } else {
                    moveMapToAddress();
                }
            }
        });
    }

    /**
     * Moves the camera to the last known device location at zoom 15, closer than the zoom 10 used
     * for a stored address. A null last location or a failed task falls back to the stored point.
     * The permission check at the top guards the location call.
     */
    @SuppressLint("MissingPermission")
    private void requestCurrentLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
                            if (googleMap != null) {
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(myLocation, 15);
                                googleMap.moveCamera(cameraUpdate);
                            }
                        } else {
                            moveMapToAddress();
                        }
                    }
                }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                moveMapToAddress();
            }
        });
    }

    /**
     * Starts the screen's data load with the address rules. showAddressRuler is the view method
     * that takes them and sets up the map and the zip code row.
     */
    @Override
    public void bindData(Bundle savedInstanceState) {
        getPre().getSub().loadAddressRuler();
    }

    @Override
    public BasePresenter<AddressEditViewParams, AddressEditContract, AddressEditView> createPresenter() {
        return new AddressEditPresenter(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ADDRESS_EDIT;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, clCountry, llCity, llDistrict, clProvince, mBaseFlTitleRight, tvAddSave, etWhatsappPhone);
        // The symbol and control character filters apply to the name and free text fields. The
        // phone fields get a length filter in initView instead.
        ViewUtils.setFilters(new InputFilter[]{InputValidator.symbolFilter, InputValidator.controlCharFilter},
                etAddressLine, etNearestLandmark, etFirstName, etLastName, etShippingNote);
    }

    /**
     * Takes the address from the view params. A new address gets the app's country and phone
     * codes, and the account mobile is prefilled only when the account's calling code equals the
     * app's phone code.
     */
    @Override
    public void initVariable(Bundle savedInstanceState) {
        address = getViewParams().getAddressBean();
        if (address == null) {
            address = new AddressBean();
            address.setCountryName(AppConfig2.getInstance().getCountryName());
            address.setCountryId(AppConfig2.getInstance().getCountryId());
            address.setPhoneCountryCode(AppConfig2.getInstance().getPhoneCode());
            address.setTelCountryCode(AppConfig2.getInstance().getPhoneCode());
            if (StringUtils.equals(AppConfig2.getInstance().getPhoneCode(), UserManager.getInstance().getCallingCode()))
                address.setUserPhone(UserManager.getInstance().getMobile());
        } else {
            // For an existing address, the region chain is rebuilt from ids above 0 in province,
            // city, district order, so the region dialog can preselect it. For a new address,
            // regionList stays null.
            regionList = new ArrayList<>();
            if (address.getProvinceId() > 0)
                regionList.add(new RegionBean(address.getProvinceId(), address.getProvinceName()));
            if (address.getCityId() > 0)
                regionList.add(new RegionBean(address.getCityId(), address.getCityName()));
            if (address.getDistrictId() > 0)
                regionList.add(new RegionBean(address.getDistrictId(), address.getDistrictName()));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // In just-edit mode (value 1) the country row is disabled.
        clCountry.setEnabled(getViewParams().isJustEditAddress() != 1);
        tvProvinceTitle.setText("* " + getString(CountrySpecificConfigUtils.INSTANCE.isQatar() ? R.string.address_area : R.string.address_province) + ":");
        fillForm();
        // One length filter array, sized by the app's phone length, is shared by both phone
        // fields.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(AppConfig2.getInstance().getPhoneLength());
        etPhone.setFilters(FilterArray);
        etAlternatePhone.setFilters(FilterArray);

        // Keeps the model in step with the switch at once; validateInput writes the same value
        // again on save.
        aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                address.setIsDefault(0);
            } else {
                address.setIsDefault(1);
            }
        });

        // The add-address entry event fires only when no address was passed in.
        if (getViewParams().getAddressBean() == null) {
            AnalyticsEvents.trackAddAddressEnter(getViewTraceModel().getPreviousViewName());
        }
    }

    /**
     * Copies the model into the views. The region label lists district, city and province
     * separated by spaces, then trimmed. Example: no district, city C and province P format to " C
     * P" and trim to "C P". This spaced order differs from the dash form written by
     * regionCallback.
     */
    private void fillForm() {
        etFirstName.setText(address.getFirstName());
        etLastName.setText(address.getLastName());
        tvCountry.setText(address.getCountryName());
        String ProvinceStr = TextUtils.isEmpty(address.getProvinceName()) ? "" : address.getProvinceName();
        String CityStr = TextUtils.isEmpty(address.getCityName()) ? "" : address.getCityName();
        String districtStr = TextUtils.isEmpty(address.getDistrictName()) ? "" : address.getDistrictName();
        tvProvince.setText(String.format("%s %s %s", districtStr, CityStr, ProvinceStr).trim());
        tvCity.setText(address.getCityName());
        tvDistrict.setText(address.getDistrictName());
        etAddressLine.setText(address.getDefaultAddress());
        etNearestLandmark.setText(address.getNearRemark());
        etPhone.setText(address.getUserPhone());
        etAlternatePhone.setText(address.getUserTel());
        // The prefix is the app country code, a space, a plus sign and the phone code. Example:
        // country XX with code 12 shows "XX +12". In right-to-left languages it is built as "12+
        // XX", and unicodeWrap with an LTR heuristic keeps that run in order inside RTL text.
        String FormattedPhonePrefix;
        String countryName = AppConfig2.getInstance().getCountryCode();
        String phoneCountryCode = "+" + address.getPhoneCountryCode();
        FormattedPhonePrefix = countryName + " " + phoneCountryCode;
        if (LanguageManager.getInstance().isRtl()) {
            FormattedPhonePrefix = address.getPhoneCountryCode() + "+ " + AppConfig2.getInstance().getCountryCode();
        }
        tvPhonePrefix.setText(BidiFormatter.getInstance().unicodeWrap(FormattedPhonePrefix, TextDirectionHeuristics.LTR));
        tvAlternatePhonePrefix.setText(BidiFormatter.getInstance().unicodeWrap(FormattedPhonePrefix, TextDirectionHeuristics.LTR));

        // A blank WhatsApp number leaves the field as the layout set it.
        if (!StringUtils.isBlank(address.getWaNumber())) {
            etWhatsappPhone.setText(address.getWaNumber());
        }

        aSwitch.setChecked(address.getIsDefault() == 0);

        // Address level 3 hides the district row, leaving only province and city.
        if (AppConfig2.getInstance().getAddressLevel() == 3) {
            llDistrict.setVisibility(View.GONE);
        }
        ViewUtils.setText(etZipCode, address.getZipCode());
    }


    /**
     * Shows the map only when the rule asks for it. The stub is made visible before the fragment
     * is added into fl_map, and getMapAsync later calls onMapReady. Otherwise googleMap stays null
     * and every map step is skipped.
     */
    private void initMap(AddressRulerItemBean addressRulerItemBean) {
        if (addressRulerItemBean != null && addressRulerItemBean.isShow()) {
            stubMap.setVisibility(View.VISIBLE);
            SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_map, mapFragment);
            transaction.commit();
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Dispatches clicks by view id. The three region ids share onRegionClick, which tells them
     * apart by id again.
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cl_country:
                onCountryClick();
                break;
            case R.id.cl_province:
            case R.id.ll_city:
            case R.id.ll_district:
                onRegionClick(view);
                break;
            case R.id.tv_add_save:
                saveAddress();
                break;
            default:
                break;
        }
    }

    /**
     * Country selection begins by asking the presenter for the country list.
     */
    private void onCountryClick() {
        getPre().getSub().loadCountryList();
    }

    /**
     * Handles only the return from system location settings (1013). The check reruns without
     * prompting, so a refused change does not reopen the dialog.
     */
    @Override
    protected void onActivityResultInner(ActivityResultModel activityResultModel) {
        if (activityResultModel.getRequestCode() == 1013) {
            checkLocationSettings(false);
        }
    }

    /**
     * Without permission, the map falls back to the stored address point.
     */
    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        moveMapToAddress();
    }

    /**
     * Once permission is granted, the settings check runs and may prompt the user.
     */
    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        checkLocationSettings(true);
    }

    /**
     * Shows the add title only for an address without an id that is outside just-edit mode;
     * otherwise it shows the edit title. address must already be set when this runs.
     */
    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, address.getAddressId() == null && (!(getViewParams() instanceof AddressEditViewParams) || getViewParams().isJustEditAddress() != 1) ? R.string.address_add_title : R.string.address_edit_title);
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public boolean onCameraChange() {
        return false;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_address_edit;
    }

    @Override
    public String getScreenName() {
        return "AddressEditPage";
    }

    @Override
    public AddressEditView getSub() {
        return this;
    }


    /**
     * Offers the countries by name and preselects the one matching the country label. If no name
     * matches, indexOf gives -1 as the select position.
     */
    @Override
    public void showCountryList(List<CountryConfigBean> list) {
        SingleChoiceViewParams choiceViewParams = new SingleChoiceViewParams();
        List<String> countryNames = ListStream.of(list).map(CountryConfigBean::getCountryName).toList();
        choiceViewParams.setSelectPosition(countryNames.indexOf(tvCountry.getText().toString()));
        choiceViewParams.setChoiceList(countryNames);

        getNavi().showDialog("/widget/dialog/choice/DialogSingleChoice", choiceViewParams, fragment -> {
            fragment.showForResult(getSupportFragmentManager(), new IDialogCallback() {
                @Override
                public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                    // The chosen position indexes the same list the names were built from, and a
                    // missing extra defaults to position 0, the first country. The presenter then
                    // resets the country.
                    int selectPosition = data.getIntExtra("key_single_choice_position", 0);
                    CountryConfigBean cityListBean = list.get(selectPosition);
                    getPre().getSub().resetCountry(cityListBean);
                }
            }, (short) 1008);
        });
    }

    /**
     * Does nothing when the label already shows the app's country. Otherwise it shows the new
     * country and posts refresh events for user info, home and wishlist. It then shows a dialog
     * whose OK and close actions both dismiss it and open home, leaving this form.
     */
    @Override
    public void refreshAddressForm() {
        if (tvCountry.getText().toString().equals(AppConfig2.getInstance().getCountryName())) return;
        tvCountry.setText(AppConfig2.getInstance().getCountryName());
        //刷新首页等数据
        LiveEventBus.get("key_user_info_changed").post(null);
        LiveEventBus.get("key_live_refresh_home").post(null);
        LiveEventBus.get("key_live_refresh_wishlist").post(null);

        FragmentDialogV2Custom.newInstance()
                .setMessage(getString(R.string.address_leave_message))
                .setPositiveButtonText(getString(R.string.dialog_ok))
                .setPositiveButtonListener((dialog, which) -> {
                    dialog.dismiss();
                    NavigationHelper.openHome(getNavi());
                })
                .setCloseListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        NavigationHelper.openHome(getNavi());
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * A null ruler skips both setups, so the map stays hidden and the zip code row keeps its
     * layout state.
     */
    @Override
    public void showAddressRuler(AddressRulerBean bean) {
        if (bean != null) {
            initMap(bean.getMap());
            setupZipCode(bean.getZipCode());
        }
    }

    /**
     * Reverse geocodes the camera center once the map has loaded. Targets within one degree of 0,0
     * on both axes count as no location and are skipped. Example: a target of 0.4, -0.7 returns
     * early, while 25.3, 51.5 is sent. The presenter call takes longitude first, then latitude.
     */
    @Override
    public void onMapLoaded() {
        if (googleMap != null) {
            LatLng target = googleMap.getCameraPosition().target;
            if (target.longitude > -1D && target.longitude < 1D && target.latitude > -1D && target.latitude < 1D) {
                return;//无效经纬度
            }
            getPre().getSub().reverseGeocode(target.longitude, target.latitude);
        }
    }

    @Override
    public void showReverseGeocodeResult(AddressBean addressBean) {
        // Only a result in the app's country fills the form. Any other result, null included, sets
        // countryMismatch instead and leaves the form as it is.
        if (addressBean != null && addressBean.getCountryId() == AppConfig2.getInstance().getCountryId()) {
            // The chain is rebuilt from geocoded ids above 0, so the region dialog preselects the
            // geocoded region.
            regionList = new ArrayList<>();
            address.setProvinceName(addressBean.getProvinceName());
            address.setProvinceId(addressBean.getProvinceId());
            address.setCityName(addressBean.getCityName());
            address.setCityId(addressBean.getCityId());
            address.setDistrictName(addressBean.getDistrictName());
            address.setDistrictId(addressBean.getDistrictId());
            if (address.getProvinceId() > 0)
                regionList.add(new RegionBean(address.getProvinceId(), address.getProvinceName()));
            if (address.getCityId() > 0)
                regionList.add(new RegionBean(address.getCityId(), address.getCityName()));
            if (address.getDistrictId() > 0)
                regionList.add(new RegionBean(address.getDistrictId(), address.getDistrictName()));
            address.setDefaultAddress(addressBean.getDefaultAddress());
            address.setNearRemark(addressBean.getNearRemark());
            // Only the region labels, the address line and the landmark are refreshed, so typed
            // names and phones stay.
            String provinceStr = TextUtils.isEmpty(address.getProvinceName()) ? "" : address.getProvinceName();
            String cityStr = TextUtils.isEmpty(address.getCityName()) ? "" : address.getCityName();
            String districtStr = TextUtils.isEmpty(address.getDistrictName()) ? "" : address.getDistrictName();
            tvProvince.setText(String.format("%s %s %s", districtStr, cityStr, provinceStr).trim());
            tvCity.setText(address.getCityName());
            tvDistrict.setText(address.getDistrictName());
            etAddressLine.setText(address.getDefaultAddress());
            etNearestLandmark.setText(address.getNearRemark());
        } else {
            countryMismatch = true;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setOnCameraChangeListener(this);
        this.googleMap.setOnMapLoadedCallback(this);
        checkLocationPermission();
    }

    /**
     * Changes only the province row. true restores the normal title and line colors. false also
     * clears the region label, the chain and every region id and name on the model, then marks the
     * row in red so that a region must be picked again.
     */
    @Override
    public void setSaveButtonEnabled(boolean enabled) {
        if (enabled) {
            //启用显示
            tvProvinceTitle.setTextColor(ColorUtils.getColor(R.color.text_title));
            lineProvince.setBackgroundColor(ColorUtils.getColor(R.color.line_unselected));
        } else {
            tvProvince.setText("");
            if (regionList != null)
                regionList.clear();
            address.setProvinceId(0);
            address.setProvinceName(null);
            address.setCityId(0);
            address.setCityName(null);
            address.setDistrictId(0);
            address.setDistrictName(null);

            //禁用显示
            tvProvinceTitle.setTextColor(ColorUtils.getColor(R.color.selected_red));
            lineProvince.setBackgroundColor(ColorUtils.getColor(R.color.selected_red));
        }
    }
}
