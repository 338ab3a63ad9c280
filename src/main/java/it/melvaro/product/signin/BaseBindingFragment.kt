package it.melvaro.product.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import it.melvaro.product.DataBinderMapperImpl

/**
 * A screen whose layout is bound: the binding is made from the inflated layout and its variables
 * are set in bindVariables.
 */
abstract class BaseBindingFragment<VM : BaseViewModel> : BaseFragment<VM>() {

    lateinit var binding: ViewDataBinding

    open fun bindVariables(binding: ViewDataBinding) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        binding = DataBinderMapperImpl().getDataBinder(null, view, getLayoutId())
        bindVariables(binding)
        return view
    }
}
