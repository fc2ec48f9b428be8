/*
 * ButterKnife binder that finds three required views in the source and gives each its own
 * debounced listener; all three listeners end in SettingActivity.click.
 */
package com.cn.evroria.worldgif.ui.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string is used in that error.
        view = finder.findRequiredView(source, R.id.setting_notice, "method 'click'");
        view.setOnClickListener(new SettingNoticeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.setting_about, "method 'click'");
        view.setOnClickListener(new SettingAboutClickListener(this, target));
        view = finder.findRequiredView(source, R.id.setting_feedback, "method 'click'");
        view.setOnClickListener(new SettingFeedbackClickListener(this, target));
    }

    /**
     * Nothing to clear, because bind sets no fields on the target.
     */
    @Override public void unbind(T target) {
    }
}
