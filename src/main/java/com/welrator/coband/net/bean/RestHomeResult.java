/*
 * Holds one institution record that serves both list rows and the detail page, so most fields are
 * optional for either use. Plain fields come with getters and setters. The nested Doctor and
 * EnvInfo types describe staff and media items. Doctor is Parcelable, so a single staff entry can
 * be handed to another screen on its own. The outer class and EnvInfo are neither Parcelable nor
 * Serializable, so they cannot be passed that way.
 */
package com.welrator.coband.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A rest home: list row and detail page.
 */
public class RestHomeResult {

    private String id;
    private String pensionInstitutionsName;
    private String faceUrl;
    private String appointmentPhone;
    /**
     * distance arrives as a ready-made String and is not computed from the coordinates here. The
     * coordinates are doubles that read 0.0 when absent, which cannot be told apart from a real
     * zero.
     */
    private String distance;
    private String detailedAddress;
    private double latitude;
    private double longitude;
    /**
     * A single String. Any splitting into separate tags is left to the caller.
     */
    private String serviceTagStr;
    private String businessHours;
    private String specialService;
    /**
     * These three lists are null, not empty, when unset. Every reader must null-check them before
     * iterating.
     */
    private List<String> bannerList;
    private List<EnvInfo> hospitalEnvironmentVoList;
    private List<Doctor> medicalStaffMobileVoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPensionInstitutionsName() {
        return pensionInstitutionsName;
    }

    public void setPensionInstitutionsName(String pensionInstitutionsName) {
        this.pensionInstitutionsName = pensionInstitutionsName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getAppointmentPhone() {
        return appointmentPhone;
    }

    public void setAppointmentPhone(String appointmentPhone) {
        this.appointmentPhone = appointmentPhone;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getServiceTagStr() {
        return serviceTagStr;
    }

    public void setServiceTagStr(String serviceTagStr) {
        this.serviceTagStr = serviceTagStr;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getSpecialService() {
        return specialService;
    }

    public void setSpecialService(String specialService) {
        this.specialService = specialService;
    }

    public List<String> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public List<EnvInfo> getHospitalEnvironmentVoList() {
        return hospitalEnvironmentVoList;
    }

    public void setHospitalEnvironmentVoList(List<EnvInfo> hospitalEnvironmentVoList) {
        this.hospitalEnvironmentVoList = hospitalEnvironmentVoList;
    }

    public List<Doctor> getMedicalStaffMobileVoList() {
        return medicalStaffMobileVoList;
    }

    public void setMedicalStaffMobileVoList(List<Doctor> medicalStaffMobileVoList) {
        this.medicalStaffMobileVoList = medicalStaffMobileVoList;
    }

    /**
     * One doctor of the institution. Parcelable: RestHomeDoctorActivity gets it as extra "DOCTOR".
     */
    public static class Doctor implements Parcelable {
        /**
         * Apart from pensionInstitutionsName these fields have getters but no setters. Outside
         * this class they can be filled only through the Parcel constructor or by code that writes
         * fields directly.
         */
        private String medicalStaffName;
        private String postName;
        private String personnelIntroduction;
        private String medicalStaffPhotoUrl;
        private String pensionInstitutionsName;

        public String getMedicalStaffName() {
            return medicalStaffName;
        }

        public String getPostName() {
            return postName;
        }

        public String getPersonnelIntroduction() {
            return personnelIntroduction;
        }

        public String getMedicalStaffPhotoUrl() {
            return medicalStaffPhotoUrl;
        }

        public String getPensionInstitutionsName() {
            return pensionInstitutionsName;
        }

        /**
         * The only setter, so a caller can stamp the institution name onto each staff entry. That
         * name then travels with the Doctor through the Parcel.
         */
        public void setPensionInstitutionsName(String pensionInstitutionsName) {
            this.pensionInstitutionsName = pensionInstitutionsName;
        }

        /**
         * The no-argument constructor leaves every field null. Without it the protected Parcel
         * constructor would be the only one.
         */
        public Doctor() {
        }

        /**
         * Reads the five Strings in the exact order writeToParcel writes them. Reordering or
         * adding a field on one side only shifts every later value into the wrong field.
         */
        protected Doctor(Parcel in) {
            medicalStaffName = in.readString();
            postName = in.readString();
            personnelIntroduction = in.readString();
            medicalStaffPhotoUrl = in.readString();
            pensionInstitutionsName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor's read order. flags is not used,
            // since every field is a plain String.
            dest.writeString(medicalStaffName);
            dest.writeString(postName);
            dest.writeString(personnelIntroduction);
            dest.writeString(medicalStaffPhotoUrl);
            dest.writeString(pensionInstitutionsName);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the object holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild a Doctor from a
         * Parcel. It must keep that name and those modifiers.
         */
        public static final Creator<Doctor> CREATOR = new Creator<Doctor>() {
            @Override
            public Doctor createFromParcel(Parcel in) {
                return new Doctor(in);
            }

            @Override
            public Doctor[] newArray(int size) {
                // Returns a typed array of the requested size with every element null, for reading
                // Parcel arrays.
                return new Doctor[size];
            }
        };
    }

    /**
     * One picture (flag 1) or video (flag 2) of the premises.
     */
    public static class EnvInfo {
        /**
         * flag chooses picture or video as the class comment states. Any other value, including
         * the default 0, is neither. Both fields have getters only.
         */
        private int flag;
        private String url;

        public int getFlag() {
            return flag;
        }

        public String getUrl() {
            return url;
        }
    }
}
