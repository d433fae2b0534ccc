// Stand-in for the SmartRefreshLayout 1.x library (not served by any registry): the layout handed to the listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
