package it.melvaro.product.signin

/**
 * The listeners that application events are delivered to. View models that listen register when
 * they are created and unregister when they are cleared.
 */
class ApplicationEventNotifier {
    private val listeners = mutableSetOf<ApplicationEventListener>()

    fun register(listener: ApplicationEventListener) {
        listeners.add(listener)
    }

    fun unregister(listener: ApplicationEventListener) {
        listeners.remove(listener)
    }

    fun clear() {
        listeners.clear()
    }

}
