/* Stand-in for Matisse's OnCheckedListener (see Matisse.java). */
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
