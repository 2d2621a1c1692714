/*
 * Request body carrying an int type, a project string and device identifiers (two IMEI values and
 * an OAID). The second constructor fills the identifiers from AppPreference, and isValid decides
 * whether the body is complete.
 */
package com.velrito.maroon.monkey.bean.body;

import android.text.TextUtils;

import com.velrito.maroon.monkey.preference.AppPreference;

import java.io.Serializable;

public class ReporterBody implements Serializable{

    /**
     * -1 marks an unset type; the no-argument constructor leaves it so, and isValid rejects it.
     */
    private int type = -1;
    private String project = "";
    private String imei1 = "";
    private String imei2 = "";
    private String oaid = "";

    public ReporterBody() {
    }

    /**
     * Reads the OAID and both IMEIs from the AppPreference singleton and fixes the project string;
     * isValid still fails if the stored OAID is null or empty.
     */
    public ReporterBody(int type) {
        this.type = type;
        this.project = "com.velrito.calendar";
        this.oaid = AppPreference.getInstance().getRawOaid();
        this.imei1 = AppPreference.getInstance().getImei1();
        this.imei2 = AppPreference.getInstance().getImei2();
    }

    /**
     * Leaves both IMEI fields as empty strings.
     */
    public ReporterBody(int type, String project, String oaid) {
        this.type = type;
        this.project = project;
        this.oaid = oaid;
    }

    public ReporterBody(int type, String project, String imei1, String imei2, String oaid) {
        this.type = type;
        this.project = project;
        this.imei1 = imei1;
        this.imei2 = imei2;
        this.oaid = oaid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getImei1() {
        return imei1;
    }

    public void setImei1(String imei1) {
        this.imei1 = imei1;
    }

    public String getImei2() {
        return imei2;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /**
     * The IMEI fields are not checked, so a body with empty IMEIs still passes; TextUtils.isEmpty
     * treats null and "" alike.
     */
    public boolean isValid() {
        return type != -1
                && !TextUtils.isEmpty(project)
                && !TextUtils.isEmpty(oaid);
    }
}
