/*
 * Rebuilds the horizontal frequent-numbers row each time the contacts flow emits, by collecting
 * the view model's numbers sorted by frequency. A new TopContactsAdapter is made for each list,
 * and the row is shown only when it has items.
 */
package com.melrizo.whitelabelng.ui.mat.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import com.melrizo.whitelabelng.data.Contact
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.ui.fragments.contacts.list.TopContactsAdapter
import kotlinx.coroutines.flow.FlowCollector

class MatPhoneNumbersCollector(private val destination: MatFragmentSelectDestination) : FlowCollector<List<Contact>> {
  override suspend fun emit(value: List<Contact>) {
    // This collect suspends until the frequency flow completes, so emit does not return before
    // then. Tapping a number hands it to setPhoneNumber.
    destination.viewModel.phoneNumbersSortedByMatFrequencyFlow.collect {
      destination.binding.rcvTop5.layoutManager =
        LinearLayoutManager(
          destination.requireContext(),
          LinearLayoutManager.HORIZONTAL,
          false,
        )
      val adapter =  TopContactsAdapter(
        it.map { str -> PhoneNumber.fromString(str) },
        showWCFormatNumbers = true,
        callback = { number ->
          number?.let {
            destination.viewModel.setPhoneNumber(number)
          }
        }
      )
      destination.binding.rcvTop5.adapter = adapter
      destination.binding.hasTop5 = adapter.itemCount != 0
      destination.binding.invalidateAll()
    }
  }
}
