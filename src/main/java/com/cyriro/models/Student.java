/*
 * Serializable holder of a student's profile fields, with getters only. Nothing in the class sets
 * the fields, so their values come from deserialization or reflection, and an unset field reads as
 * null.
 */
package com.cyriro.models;

import java.io.Serializable;

public class Student implements Serializable {
    private String name, email, phone, sex, qualification, address, city, state, country, zip;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getQualification() {
        return qualification;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getZip() {
        return zip;
    }
}
