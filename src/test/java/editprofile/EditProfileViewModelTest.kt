/*
 * Robolectric tests of profile editing. Each test builds a fresh SignedInMember, takes the view
 * model from its graph and stops the member afterwards. A save is checked by waiting for the
 * validation LiveData and then reading the user in the member's server state and
 * ProfileRoutes.insurance. A rejected save is checked by its message and an unchanged last name.
 */
package editprofile

import android.net.ConnectivityManager
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ProfileRoutes

@RunWith(RobolectricTestRunner::class)
class EditProfileViewModelTest {

    private val member = SignedInMember()
    private val viewModel = member.graph.get(EditProfileViewModel::class.java)
    /**
     * The !! fails the test at construction if the server state holds no user under this key. The
     * save checks below read this same object.
     */
    private val user = member.server.state.findUser("9000000001")!!

    @After
    fun tearDown() = member.stop()

    /** The form as EditProfileFragment.saveProfile fills it. */
    private fun fillForm() = viewModel.apply {
        firstName = "Sara"
        lastName = "Nasser"
        email = "sara@mail.example"
        phoneCode = "+966"
        phoneNumber = "500000001"
        gender = "1990-04-12"
        address = "female"
        middleName = "Tawuniya"
        title = "9000000001"
        dateOfBirth = "SA"
        city = "en"
    }

    @Test
    fun aSavedProfileIsWhatTheAccountThenHolds() {
        fillForm()
        viewModel.updateUserProfile()
        // Waiting for a validation value lets the save finish before the server state is read.
        member.await(viewModel.validation) { it.value != null }
        assertEquals("Nasser", user.lastName)
        assertEquals("female", user.gender)
        assertEquals("1990-04-12", user.birthDate)
        assertEquals("Tawuniya", ProfileRoutes.insurance[user.cardNumber])

        // Reloading checks that the saved last name also comes back through userInfo.
        viewModel.loadUserInfo()
        assertEquals("Nasser", member.await(viewModel.userInfo) { it.value != null }.value!!.lastName)
    }

    @Test
    fun anEmptyOrMalformedFieldSendsNothing() {
        // apply returns the view model, so one field is blanked after the full fill.
        fillForm().firstName = ""
        viewModel.updateUserProfile()
        assertEquals("emptyFieldError", member.await(viewModel.validation) { true }.message)

        fillForm().phoneNumber = "5x"
        viewModel.updateUserProfile()
        // validation still holds the empty-field error, so the wait skips it. The last name stays
        // the one the account held before both attempts.
        assertEquals("notValidPhoneNumberError", member.await(viewModel.validation) { it.message != "emptyFieldError" }.message)
        assertEquals("Haddad", user.lastName)
    }

    @Test
    fun insuranceCompaniesKeepTheServerOrderBetweenTheHints() {
        viewModel.loadInsuranceList()
        val names = member.await(viewModel.insurance) { it.value != null }.value!!.map { it.englishName }
        val hint = "Choose insurance company"
        // The hint comes both first and last, with the server's names in their own order between.
        assertEquals(listOf(hint) + ProfileRoutes.INSURANCE.map { it["name"] } + hint, names)
    }

    @Test
    fun savingWhenTheInsuranceListFailedToLoadAsksForTheEmptyFields() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no active network the insurance list fails to load, so the test waits for the
        // network error dialog before pressing save.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        MainActivity.showFragmentFrom(activity, EditProfileFragment.newInstance())
        val offline = activity.getString(R.string.network_error)
        member.until { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.dialogMgTextView)?.text == offline } }

        activity.findViewById<TextView>(R.id.editProfileSaveChangesButton).performClick()
        member.until { activity.findViewById<TextInputLayout>(R.id.editProfileFirstNameTextInputLayout).error != null }
        assertNotNull(activity.findViewById<TextInputLayout>(R.id.editProfileLastNameTextInputLayout).error)
    }
}
