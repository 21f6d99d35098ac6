/*
 * Holds a code and a list of addresses, each with id, name, address text and an is_default string.
 */
package com.android.chongdinggo.model.member;

import java.util.List;

public class AddressListData {
    private int code;
    private List<AddressData> data;

    public int getCode() {
        return code;
    }

    public List<AddressData> getData() {
        return data;
    }

    public static class AddressData {
        private String id;
        private String name;
        private String address;
        /**
         * A string rather than a boolean, so callers must compare it with the server's value
         * instead of testing it directly.
         */
        private String is_default;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
