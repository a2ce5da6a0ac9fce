// Stand-in for the FUNDO/KCT watch SDK's favourite-contact bean (com.valbelia.bluetooth.bean.FavoriteContact).
package com.valbelia.bluetooth.bean;

/** A contact pushed to the watch's favourites: a name and a phone number. */
public class FavoriteContact {
    public final String name;
    public final String phone;

    public FavoriteContact(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    @Override
    public String toString() {
        return name + " " + phone;
    }
}
