/*
 * Contacts tab host that swaps two child fragments inside one holder view. Once the view exists,
 * it wires the two icons to swapTab, builds the list fragment and shows it first. Each swap
 * replaces the holder's content through the child fragment manager and sets a binding flag that
 * drives the selected-tab look.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.FragmentContactsBinding
import com.melrizo.whitelabelng.ui.fragments.contacts.keypad.KeypadFragment
import com.melrizo.whitelabelng.ui.fragments.contacts.list.ContactsListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactsFragment : Hilt_ContactsFragment() {

    private lateinit var binding: FragmentContactsBinding
    /**
     * Built once in createFragments and reused on each contacts swap; the keypad is built anew on
     * every swap.
     */
    private var contactListFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgContacts.setOnClickListener { swapTab(0) }
        binding.imgKeypad.setOnClickListener { swapTab(1) }
        // Must run before swapTab(0), which dereferences contactListFragment with !!.
        createFragments()
        swapTab(0)
    }

    private fun createFragments() {
        contactListFragment = ContactsListFragment()
    }

    private fun swapTab(position: Int) {
        val transaction = childFragmentManager.beginTransaction()
        // Position 0 picks the list; any other value picks a new KeypadFragment.
        val fragment: Fragment = if (position == 0) {
            contactListFragment!!
        } else {
            KeypadFragment()
        }
        transaction.replace(R.id.contacts_fragment_holder, fragment)
        // Each swap is pushed on the back stack, so Back undoes tab changes one at a time.
        transaction.addToBackStack(null)
        transaction.commit()
        binding.isSelectedContacts = position == 0
        binding.invalidateAll()
    }
}
