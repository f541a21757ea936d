/*
 * Keeps a PresentationComponent inside a ViewModel so it survives activity recreation; create
 * fetches the activity-scoped instance, and callers read or set component on it.
 */
package com.vallazo.licenses.presentation.di

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.vallazo.licenses.presentation.di.component.PresentationComponent

class LifecycleAwarePresentationComponent : ViewModel() {

    var component: PresentationComponent? = null

    override fun onCleared() {
        // Dropping the reference once the owner is finished lets the component be
        // garbage-collected.
        component = null
        super.onCleared()
    }

    companion object {
        fun <C> create(context: C): LifecycleAwarePresentationComponent where C : AppCompatActivity {
            return ViewModelProviders.of(context)[LifecycleAwarePresentationComponent::class.java]
        }
    }

}
