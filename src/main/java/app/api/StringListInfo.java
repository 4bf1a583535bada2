/*
 * Holds a String and an ArrayList; the list is stored by reference, so later changes to it show
 * here.
 */
package app.api;

import java.util.ArrayList;

public class StringListInfo {
    public final String text;
    public final ArrayList<String> list;

    public StringListInfo(String text, ArrayList<String> list) {
        this.text = text;
        this.list = list;
    }
}
