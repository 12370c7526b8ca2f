/*
 * Callback for a list click, giving the position and its AnimalCategory.
 */
package com.alsarix.doutu.helper;

import com.alsarix.doutu.data.AnimalCategory;

public interface OnItemClickListener {
    void onItemClick(int position, AnimalCategory animalCategory);
}
