/*
 * Switches fragment destinations by detaching the current primary fragment and attaching or adding
 * the target, so each destination's fragment stays in the FragmentManager under a tag made from
 * its destination id. One transaction does all of it and makes the target primary, which is how
 * the next call finds what to detach.
 */
package state

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

@Navigator.Name("keep_state_fragment")
class KeepStateNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, fragmentManager, containerId) {

    override fun navigate(
        destination: FragmentNavigator.Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        val tag: String = destination.id.toString()
        val transaction = fragmentManager.beginTransaction()
        var initialNavigate = false
        val currentFragment = fragmentManager.primaryNavigationFragment
        if (currentFragment != null) {
            // Detach keeps the fragment and its state in the manager; having no primary fragment
            // marks this as the first navigation.
            transaction.detach(currentFragment)
        } else {
            initialNavigate = true
        }

        // A fragment is created only the first time its destination is shown; later visits
        // reattach the same instance.
        var fragment: androidx.fragment.app.Fragment? = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            val className: String = destination.className
            fragment = fragmentManager.fragmentFactory.instantiate(
                context.classLoader,
                className
            )
            transaction.add(containerId, fragment, tag)
        } else {
            transaction.attach(fragment)
        }

        transaction.setPrimaryNavigationFragment(fragment)

        transaction.setReorderingAllowed(true)
        transaction.commit()

        // Only the first call reports its destination; later switches return null, so the
        // navigation library records no new entry for them.
        return if (initialNavigate) {
            destination
        } else {
            null
        }
    }

}
