/*
 * Tracks a three-step selection of phone number, provider and product in LiveData and loads the
 * options for each step. Choosing a number starts a provider lookup through switchMap, and
 * choosing a provider starts a product lookup. Clearing a choice also clears the choices below it.
 * Contacts load on the IO dispatcher at construction into a StateFlow. A purchase uses whatever
 * number and product are currently selected.
 */
package com.melrizo.whitelabelng.ui.mat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melrizo.contacts.NumberUtils
import com.melrizo.mat.api.models.PurchaseProductResponse
import com.melrizo.mat.models.MatProduct
import com.melrizo.mat.models.MatProductsGroup
import com.melrizo.mat.models.MatProvider
import com.melrizo.mat.module_interface.Mat
import com.melrizo.payment.module_interface.Payment
import com.melrizo.recents.module_interface.Recents
import com.melrizo.whitelabelng.data.Contact
import com.melrizo.whitelabelng.data.PhoneNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MatViewModel @Inject constructor(
    private val mat: Mat,
    private val numberUtils: NumberUtils,
    private val recents: Recents,
    private val payment: Payment
) : ViewModel() {

    private val selectedPhoneNumber = MutableLiveData<PhoneNumber?>(null)

    private val selectedMatProvider    = MutableLiveData<MatProvider?>(null)
    private val selectedMatProduct     = MutableLiveData<MatProduct?>(null)

    private val _contactsFlow = MutableStateFlow<List<Contact>>(emptyList())
    val contactsFlow: StateFlow<List<Contact>> = _contactsFlow.asStateFlow()

    /**
     * Each number change starts a fresh lookup, and a null number emits null. When exactly one
     * operator is returned it is selected automatically, which in turn starts the product lookup.
     * A failed lookup also emits null, so observers see the same value as when no number is
     * selected.
     */
    var availableMatProviders: LiveData<List<MatProvider>?> = selectedPhoneNumber.switchMap { number ->
        liveData {
            if (number == null) emit(null)
            else {
                mat.getMatProvidersForNumber(number.rawNumber).onSuccess { matProvidersResponse ->
                    if (matProvidersResponse.operators.size == 1){
                        setMatProvider(matProvidersResponse.operators[0])
                    }
                    emit(matProvidersResponse.operators)
                }.onFailure {
                    emit(null)
                }
            }
        }
    }

    init {

        this.fetchContacts()

    }

    /** Loads the device contacts, skipping those that can't be converted */
    fun fetchContacts(){
        viewModelScope.launch(Dispatchers.IO){
            // If the contact list is null, the flow keeps its previous value, which starts as an
            // empty list.
            numberUtils.getContactsList()?.let{
                _contactsFlow.value = it.mapNotNull{ contact -> Contact.fromDeviceContact(contact) }
            }
        }
    }

    /**
     * Each read returns the recents module's flow; nothing is cached here.
     */
    val phoneNumbersSortedByMatFrequencyFlow: SharedFlow<List<String>> get() = recents.mats.phoneNumbersSortedByCallFrequency

    fun selectedPhoneNumber(): LiveData<PhoneNumber?> = this.selectedPhoneNumber

    fun selectedMatProvider(): LiveData<MatProvider?> = this.selectedMatProvider

    fun selectedMatProduct(): LiveData<MatProduct?> = this.selectedMatProduct

    fun setPhoneNumber(phoneNumber: PhoneNumber?) {

        // postValue can be called from any thread, but the value is applied later on the main
        // thread. If several posts happen before then, only the last is kept, and reads of value
        // until then still return the old selection.
        this.selectedPhoneNumber.postValue(phoneNumber)

    }

    fun setMatProvider(matProvider: MatProvider?) {

        this.selectedMatProvider.postValue(matProvider)

    }

    fun setMatProduct(matProduct: MatProduct?) {

        this.selectedMatProduct.postValue(matProduct)

    }

    /**
     * The provider and product are cleared as well, so a choice made for the previous number does
     * not stay selected.
     */
    fun removeSelectedNumber() {

        this.selectedPhoneNumber.postValue(null)
        this.selectedMatProvider.postValue(null)
        this.selectedMatProduct.postValue(null)

    }

    fun removeSelectedProvider() {

        this.selectedMatProvider.postValue(null)
        this.selectedMatProduct.postValue(null)

    }

    fun removeSelectedProduct() {

        this.selectedMatProduct.postValue(null)

    }

    /**
     * Calculates a user's actual credit left if they were to buy the Mat product
     *
     * @return Returns how much the user can afford minus the Mat's pay amount
     * -ve return value means can't afford
     */
    fun canAfford(product: MatProduct ): Float {

        val balance = payment.getUserBalanceValue()

        // For example, a balance of 50 and a payAmount of 20 returns 30. When no balance is
        // available, the result is 0F.
        return if (balance != null) balance.balance - product.payAmount else 0F

    }

    /**
     * Returns null unless both a product and a number are selected; otherwise it returns the
     * Result from the purchase call.
     */
    suspend fun purchaseSelectedProduct(): Result<PurchaseProductResponse>? = withContext(Dispatchers.IO) {
        return@withContext selectedMatProduct.value?.let { product ->
            selectedPhoneNumber.value?.let { phoneNumber ->
                mat.purchaseMatProduct(matProductId = product.productId, matProductPayAmount = product.payAmount, number = phoneNumber.rawNumber)
            }
        }
    }

    var availableMatProducts: LiveData<List<MatProductsGroup>?> =
        selectedMatProvider.switchMap { provider ->
            liveData {
                // The number is read only when the provider changes, so changing the number alone
                // does not reload products. With no number selected nothing is emitted, and the
                // previous product list stays.
                selectedPhoneNumber.value?.let { number ->
                    if (provider == null) emit(null)
                    else {
                        mat.getMatProductsForProvider(provider.providerCode, number = number.rawNumber).onSuccess { matProductsResponse ->
                            emit(matProductsResponse.products)
                        }.onFailure {
                            emit(null)
                        }
                    }
                }
            }
        }
}
