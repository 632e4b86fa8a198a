/*
 * Contract for a host that exposes its add button and switches its visibility.
 */
package com.tallavia.orderpad.activities;

import com.getbase.floatingactionbutton.AddFloatingActionButton;

public interface FloatingButtonHost
{
    AddFloatingActionButton getFab();

    void hideFab();

    void showFab();
}
