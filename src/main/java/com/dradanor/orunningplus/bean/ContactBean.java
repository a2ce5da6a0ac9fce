/*
 * Stores one contact as six strings: contactName, contactPhone, contactPhoto, lastName, firstName
 * and reserve. It extends RealmObject, has no primary key, and derives no field from another.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;

/** Realm entity ContactBean (stored through the io.realm stand-in). */
public class ContactBean extends RealmObject {
    /**
     * contactName is kept apart from lastName and firstName; setting the parts does not update it,
     * nor the reverse.
     */
    private String contactName;
    private String contactPhone;
    /**
     * A new object holds null in every field, since nothing here supplies defaults.
     */
    private String contactPhoto;
    private String lastName;
    private String firstName;
    private String reserve;

    public ContactBean() {
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactPhoto() {
        return contactPhoto;
    }

    public void setContactPhoto(String contactPhoto) {
        this.contactPhoto = contactPhoto;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    @Override
    public String toString() {
        return "ContactBean{contactName=" + contactName + ", contactPhone=" + contactPhone + ", contactPhoto=" + contactPhoto + ", lastName=" + lastName + ", firstName=" + firstName + ", reserve=" + reserve + "}";
    }
}
