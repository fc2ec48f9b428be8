/*
 * Dagger module holding a support Fragment. Its provider returns the fragment's host activity,
 * marked FragmentScope and qualified as "Fragment". That activity is null before the fragment is
 * attached and after it is detached.
 */
package com.cn.evroria.worldgif.injection.module;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.cn.evroria.worldgif.qualifier.ContextQualifier;
import com.cn.evroria.worldgif.qualifier.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a context taken from the fragment.
 **/
@Module
public class FragmentModule {
Fragment fragment;

        public FragmentModule(Fragment fragment) {
            this.fragment = fragment;
        }

    @Provides
            @ContextQualifier("Fragment")
            @FragmentScope
            public Context provideContext(){
                return fragment.getActivity();
            }
}
