/*
 * Drives the advance screen: it wires two lists and an optional image into a view, then shows
 * either the NO_RELIMB_ERROR panel or the advance rows plus the motivation list that matches the
 * hosting fragment. Data comes from appCache, which loadAdvance fills through
 * userRepository.getAdvance. Each motivation getter safe-casts the cached bean to
 * AdvanceApplicationBean and maps one of its motivations through AdvanceRowMapper. bindView has to
 * run on a view before updateMotivationVisibility uses it, and a null cache falls into the visible
 * branch with empty motivation rows. The ApplicationEventListener message callbacks are passed
 * straight on to BaseViewModel.
 */
package it.melvaro.product.advance

import android.app.Application
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import it.melvaro.product.ProductAppApplication
import it.melvaro.product.ViewIds
import it.melvaro.product.bean.DefaultBean
import it.melvaro.product.bean.application.AdvanceApplicationBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.config.FeatureFlags
import it.melvaro.product.mapper.advance.AdvanceRowMapper
import it.melvaro.product.repositories.UserRepository
import it.melvaro.product.ui.advance.home.HomeAdvanceFragment
import it.melvaro.product.ui.advance.medical.MedicalAdvanceFragment
import it.melvaro.product.ui.advance.other.OtherAdvanceFragment
import it.melvaro.product.signin.ApplicationEventContext
import it.melvaro.product.signin.ApplicationEventListener
import it.melvaro.product.signin.BaseActivity
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.ui.web.WebBrowser
import it.previnet.fondapi.R
import javax.inject.Inject

// ViewModel per la gestione della logica e deali stati al variare dell'esterno
class AdvanceViewModel constructor(application: Application = Application()) : BaseViewModel(application), ApplicationEventListener {

    /**
     * Filled by injectDependencies; loadAdvance dereferences it, so injection has to happen before
     * any load or the lateinit access throws.
     */
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Looked up from the application-wide resources on every call rather than cached.
     */
    override fun getTitle(): String = ProductAppApplication.instance.getString(R.string.fragment_advance_title)

    /**
     * These three are lateinit, so reading any of them before bindView assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var advanceWholeText: String
    lateinit var advanceSpanText: String
    lateinit var advanceSpannableLinkText: String


    /**
     * Returns null when the cache holds anything other than an AdvanceApplicationBean, such as
     * DefaultBean.NULL, or when homeMotivation is null; updateMotivationVisibility turns that null
     * into an empty list. The other three motivation getters follow the same pattern for their own
     * field.
     */
    fun getHomeMotivationItems(): List<AdvanceItemAdapter.AdvanceItem>? =
        (appCache.value as? AdvanceApplicationBean)?.homeMotivation?.let(AdvanceRowMapper::mapMotivation)

    private fun getRenovationMotivationItems(): List<AdvanceItemAdapter.AdvanceItem>? =
        (appCache.value as? AdvanceApplicationBean)?.renovationMotivation?.let(AdvanceRowMapper::mapMotivation)

    fun getMedicalMotivationItems(): List<AdvanceItemAdapter.AdvanceItem>? =
        (appCache.value as? AdvanceApplicationBean)?.medicalMotivation?.let(AdvanceRowMapper::mapMotivation)

    private fun getOtherMotivationItems(): List<AdvanceItemAdapter.AdvanceItem>? =
        (appCache.value as? AdvanceApplicationBean)?.otherMotivation?.let(AdvanceRowMapper::mapMotivation)

    /**
     * imageRes is untyped: only an Int is used, as a drawable resource id, and null or any other
     * type leaves the ImageView unchanged.
     */
    fun bindView(activity: BaseActivity<*>, v: View, imageRes: Any?) {
        with(v) {
            with(findViewById<RecyclerView>(ViewIds.ADVANCE_LIST)) {
                isNestedScrollingEnabled = false
                // Adapters start empty. updateMotivationVisibility casts them to AdvanceItemAdapter,
                // so bindView must run on the same view first.
                adapter = AdvanceItemAdapter(mutableListOf())
                layoutManager = LinearLayoutManager(v.context, RecyclerView.VERTICAL, false)
            }
            // Same setup as ADVANCE_LIST, with its own adapter. One adapter later receives the
            // rows from buildRows and the other receives the motivation items.
            with(findViewById<RecyclerView>(ViewIds.MOTIVATION_LIST)) {
                isNestedScrollingEnabled = false
                adapter = AdvanceItemAdapter(mutableListOf())
                layoutManager = LinearLayoutManager(v.context, RecyclerView.VERTICAL, false)
            }
            (imageRes as? Int)?.let {
                findViewById<ImageView>(ViewIds.IMAGE).setImageResource(it)
            }
        }

        // Il riquadro con il link è previsto solo per il flavor fondenel
        if ("fondapi" == "fondenel") {
            v.findViewById<MaterialCardView>(ViewIds.WHOLETEXT).visibility = View.VISIBLE

            advanceWholeText =
                ProductAppApplication.instance.getString(R.string.advance_whole_text)
            advanceSpanText =
                ProductAppApplication.instance.getString(R.string.advance_span_text)
            advanceSpannableLinkText =
                ProductAppApplication.instance.getString(R.string.advance_spannable_link_text)

            val spannable: SpannableString = SpannableString(advanceWholeText)

            val start: Int = spannable.toString().indexOf(advanceSpanText, 0, false)
            val end = start + advanceSpanText.length

            val spannable2: SpannableString = SpannableString(spannable)
            spannable2.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebBrowser.open(advanceSpannableLinkText, activity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            v.findViewById<TextView>(ViewIds.AICA_TEXT).text = spannable2
            v.findViewById<TextView>(ViewIds.AICA_TEXT).movementMethod =
                LinkMovementMethod.getInstance();
            v.findViewById<TextView>(ViewIds.AICA_TEXT).highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Toggles the three containers and refills both adapters from the current cache, so it can be
     * called again after each load to refresh the same view.
     */
    fun updateMotivationVisibility(v: View, fragmentName: String?) {
        // The sentinel is compared by identity, so only DefaultBean.NULL shows the error panel,
        // while a null cache or any other bean takes the visible branch. For example, with a null
        // cache both getters yield null, both lists become empty, and MANDATORY_FILES keeps its
        // visibility because the bean cast below fails.
        if (appCache.value === DefaultBean.NULL) {
            v.findViewById<LinearLayout>(ViewIds.ADVANCE_CONTAINER).visibility = GONE
            v.findViewById<LinearLayout>(ViewIds.MOTIVATION_CONTAINER).visibility = GONE
            v.findViewById<LinearLayout>(ViewIds.NO_RELIMB_ERROR).visibility = VISIBLE
        } else {
            v.findViewById<LinearLayout>(ViewIds.ADVANCE_CONTAINER).visibility = VISIBLE
            v.findViewById<LinearLayout>(ViewIds.MOTIVATION_CONTAINER).visibility = VISIBLE
            v.findViewById<LinearLayout>(ViewIds.NO_RELIMB_ERROR).visibility = GONE

            (v.findViewById<RecyclerView>(ViewIds.ADVANCE_LIST).adapter as AdvanceItemAdapter).replaceItems(
                AdvanceRowMapper.buildRows(this)
            )

            // fragmentName is matched against the fragments' simple class names. Any other value, including
            // null, falls through to the renovation motivation.
            val motivationItems = when (fragmentName) {
                // Each branch sets MOTIVATION to VISIBLE only when its motivation's canAnticipate
                // is exactly false. A null bean, a null motivation, or a null or true flag leaves
                // the banner's current visibility, and nothing in this method sets it back to
                // GONE.
                HomeAdvanceFragment::class.simpleName -> {
                    if ((appCache.value as? AdvanceApplicationBean)?.homeMotivation?.canAnticipate == false) {
                        v.findViewById<RelativeLayout>(ViewIds.MOTIVATION).visibility = VISIBLE
                    }
                    getHomeMotivationItems()
                }
                MedicalAdvanceFragment::class.simpleName -> {
                    if ((appCache.value as? AdvanceApplicationBean)?.medicalMotivation?.canAnticipate == false) {
                        v.findViewById<RelativeLayout>(ViewIds.MOTIVATION).visibility = VISIBLE
                    }
                    getMedicalMotivationItems()
                }
                OtherAdvanceFragment::class.simpleName -> {
                    if ((appCache.value as? AdvanceApplicationBean)?.otherMotivation?.canAnticipate == false) {
                        v.findViewById<RelativeLayout>(ViewIds.MOTIVATION).visibility = VISIBLE
                    }
                    getOtherMotivationItems()
                }
                else -> {
                    if ((appCache.value as? AdvanceApplicationBean)?.renovationMotivation?.canAnticipate == false) {
                        v.findViewById<RelativeLayout>(ViewIds.MOTIVATION).visibility = VISIBLE
                    }
                    getRenovationMotivationItems()
                }
            }

            (v.findViewById<RecyclerView>(ViewIds.MOTIVATION_LIST).adapter as AdvanceItemAdapter).replaceItems(
                motivationItems ?: emptyList()
            )

            // The medical motivation shows the banner on the medical screen only.
            val advanceApplicationBean = appCache.value as? AdvanceApplicationBean
            // Skipped when the cache is not an AdvanceApplicationBean, so MANDATORY_FILES then
            // keeps whatever visibility it already had.
            if (advanceApplicationBean != null) {
                if (fragmentName == MedicalAdvanceFragment::class.simpleName && advanceApplicationBean.medicalMotivation?.canAnticipate == false) {
                    v.findViewById<RelativeLayout>(ViewIds.MOTIVATION).visibility = VISIBLE
                }
                // The elvis binds before the comparison, so a null numAdvanceIncomplete becomes 0,
                // and 0 > 0 hides the box. A count of 2 with the checklist flag on shows it, and
                // with the flag off the box is hidden whatever the count.
                if (FeatureFlags.CHECKLIST_ON.isEnabled() && advanceApplicationBean.numAdvanceIncomplete ?: 0 > 0) v.findViewById<RelativeLayout>(
                    ViewIds.MANDATORY_FILES
                ).visibility = VISIBLE
                else v.findViewById<RelativeLayout>(ViewIds.MANDATORY_FILES).visibility = GONE
            }
        }
    }

    /**
     * Fetches only when the cache is empty or a reload is forced, and only while isLoading is
     * exactly false. A null isLoading or a load in progress returns the current appCache LiveData
     * instead. The error retry calls loadAdvance(true), so it skips the cache check but still
     * respects isLoading. For example, with a filled cache and forceReload false, appCache is
     * returned and no request is made.
     */
    fun loadAdvance(forceReload: Boolean): LiveData<ApplicationBean> = when {
        (appCache.value == null || forceReload) && isLoading.value == false ->
            execute {
                userRepository.getAdvance(
                    onStartListener = { showLoading() },
                    onStopListener = { hideLoading() },
                    onErrorListener = { statusBean -> showRetrofitError(statusBean = statusBean) { loadAdvance(true) } }
                )
            }
        else -> appCache
    }


    /**
     * Populates the lateinit userRepository through the application's component.
     */
    override fun injectDependencies() = ProductAppApplication.instance.appComponent.injectAdvanceViewModel(this)
    /**
     * Both message callbacks forward their arguments unchanged to the BaseViewModel
     * implementations.
     */
    override fun showMessage(context: ApplicationEventContext, title: String, message: String) =
        super.showMessage(context, title, message)

    override fun showMessageWithAction(
        context: ApplicationEventContext,
        title: String,
        message: String,
        actionLabel: String
    ) {
        super.showMessageWithAction(context, title, message, actionLabel)
    }
}
