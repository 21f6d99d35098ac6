/*
 * Declares nested static classes MainListdata and Mainlistdata; neither has fields.
 */
package com.android.chongdinggo.model.group;

public class MainList {
    public static class MainListdata {
        public static class Mainlistdata {
        }
    }
}
