/*
 * Declares no members; implementing it adds only a type tag.
 */
package com.qz.ycj.ui.fragment;

public interface FragmentMarker {

    //此接口没有方法需要实现
}
