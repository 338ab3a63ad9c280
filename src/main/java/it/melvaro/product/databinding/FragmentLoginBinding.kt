/*
 * Keeps the sign-in form and the username and password fields in step both ways. setVariable
 * copies the bound form into the fields, and text watchers added at construction write each edit
 * back into whichever form is bound at that moment; before any form is bound, edits are kept
 * nowhere.
 */
package it.melvaro.product.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import it.melvaro.product.bean.application.SignInFormApplicationBean
import it.previnet.fondapi.R

class FragmentLoginBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root) {

    private val username: EditText = root.findViewById(R.id.login_username)
    private val password: EditText = root.findViewById(R.id.login_password)
    /**
     * Null until setVariable binds a form, and null again after a value that is not a
     * SignInFormApplicationBean.
     */
    private var form: SignInFormApplicationBean? = null

    init {
        // Two-way: what the user types goes back into the bound form.
        username.afterTextChanged { form?.username = it }
        password.afterTextChanged { form?.password = it }
    }

    /**
     * 7: the sign-in form, whose username and password fill the fields.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 7) return false
        // Assigned before the setText calls, so the watchers they trigger write into the new form,
        // not the previous one.
        form = value as? SignInFormApplicationBean
        username.setText(form?.username)
        password.setText(form?.password)
        return true
    }

    private fun EditText.afterTextChanged(onChanged: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onChanged(s.toString())
    })
}
