// Stand-in for MVPArms: presenter marker type (no dependency injection here).
package com.jess.arms.mvp;

public interface IPresenter {
}
