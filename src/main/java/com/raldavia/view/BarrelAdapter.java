package com.raldavia.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * The items a BarrelView shows.
 */
public interface BarrelAdapter {

    int getCount();

    View getView(int position, View convertView, ViewGroup parent);
}
