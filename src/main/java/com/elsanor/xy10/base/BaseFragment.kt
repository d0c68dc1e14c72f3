/*
 * Base for view-binding fragments: onCreateView asks the subclass for a binding built against the
 * given container and returns its root.
 */
package com.elsanor.xy10.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The binding's root is the fragment's view. */
abstract class BaseFragment<T : ViewBinding> : Fragment() {
    /**
     * Lateinit and set in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: T

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        return binding.root
    }
}
