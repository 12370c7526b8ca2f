/*
 * Gives access to the category list in the reply; only the data field has a member here.
 */
package com.alsarix.doutu.data;

import java.util.List;

/** Reply of Doututype: {"code":200,"info":"ok","data":[categories]}. */
public class ApiResponse {
    private List<AnimalCategory> data;

    public List<AnimalCategory> getData() {
        return data;
    }
}
