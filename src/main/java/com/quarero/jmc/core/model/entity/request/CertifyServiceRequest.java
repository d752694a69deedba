/*
 * Request body that Gson turns into JSON for the certification submit. The text fields have only
 * setters, while the three pictures have getters too. Field names become JSON keys exactly as
 * written, so renaming a field changes what the server receives.
 */
package com.quarero.jmc.core.model.entity.request;

/**
 * 实名认证资料；三张照片为 Base64 编码的 JPEG
 */
public class CertifyServiceRequest {
    private String vin;
    private String username;
    private String gender;
    private String ownercerttype;
    private String ownercertid;
    private String ownercertaddr;
    private String servnumber;
    private String ownercontact;
    private String email;
    /**
     * Each picture is a whole image held in one string, so a filled request can be large.
     */
    private String pic1;
    private String pic2;
    private String facepic;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setOwnercerttype(String ownercerttype) {
        this.ownercerttype = ownercerttype;
    }

    public void setOwnercertid(String ownercertid) {
        this.ownercertid = ownercertid;
    }

    public void setOwnercertaddr(String ownercertaddr) {
        this.ownercertaddr = ownercertaddr;
    }

    public void setServnumber(String servnumber) {
        this.servnumber = servnumber;
    }

    public void setOwnercontact(String ownercontact) {
        this.ownercontact = ownercontact;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getFacepic() {
        return facepic;
    }

    public void setFacepic(String facepic) {
        this.facepic = facepic;
    }
}
