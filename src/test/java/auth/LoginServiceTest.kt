package auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.framework.di.ApiKeyProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer
import unnamed.ApiError
import unnamed.AuthRepositoryImpl
import unnamed.CompanyInfo
import unnamed.ProfileAuthApi
import unnamed.ResourceProvider
import unnamed.ResultWrapper
import unnamed.SessionPreferencesImpl
import unnamed.SessionStoreImpl
import unnamed.TokenCodec

/** Email log-in against the local identity service: a session only for the right password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginServiceTest {
    private val server = StubServer.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val sessions = SessionStoreImpl(SessionPreferencesImpl(context, TokenCodec()))
    private val api = Retrofit.Builder()
        .baseUrl(server.baseUrl() + "id/api/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(ProfileAuthApi::class.java)
    private val service = LoginService(AuthRepositoryImpl(api, CompanyInfo(), ApiKeyProvider(), ResourceProvider(context)), sessions)

    @After
    fun stop() = server.stop()

    @Test
    fun theRightPasswordStartsASession() = runBlocking {
        val result = service.login("ana@example.com", "password123", "token")
        assertTrue(result is ResultWrapper.Success)
        assertTrue(sessions.isUserSessionActive())
        assertEquals((result as ResultWrapper.Success).value.accessToken, sessions.getUserToken())
    }

    @Test
    fun aWrongPasswordGivesTheServersMessageAndNoSession() = runBlocking {
        val result = service.login("ana@example.com", "not-it", "token")
        val error = (result as ResultWrapper.Failure).value
        assertEquals("The email or password is not correct", (error as ApiError.MessageError).message)
        assertFalse(sessions.isUserSessionActive())
        assertNull(sessions.getUserToken())
    }
}
