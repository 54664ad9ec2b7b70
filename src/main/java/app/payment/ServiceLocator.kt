/*
 * Builds and caches the Retrofit clients and gateway objects in one shared map keyed by class
 * name, so each getter returns the same instance until the cache is reset. The payment and card
 * clients attach tokenInterceptor, which on first need fetches a client-credentials token through
 * authService and adds it as a bearer header. authService uses its own client that sends basic
 * auth built from the configured client id and secret. Base URLs are read from the SDK environment
 * when each client is built, and setAccessToken clears the cache so later calls rebuild
 * everything.
 */
package app.payment

import android.util.Base64
import app.library.CardGateway
import app.library.UssdQrGateway
import app.library.WalletGateway
import app.network.AuthApi
import app.network.CardApi
import app.network.PaymentApi
import com.dalverel.iswmobilesdk.IswMobileSdk
import com.dalverel.iswmobilesdk.shared.models.core.Environment
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ServiceLocator {

    /**
     * Shared by every client that uses tokenInterceptor; while it is null, each request first
     * tries to fetch a token.
     */
    private var accessToken: String? = null
    /**
     * Maps class names to built services; each getter checks it before building, and cardService
     * stores both CardApi and CardServiceImpl here.
     */
    internal var cache = HashMap<String, Any>()

    private val tokenInterceptor = Interceptor { chain ->

        if (accessToken == null) {
            try {
                // The auth client does not include tokenInterceptor, so this synchronous token
                // call does not pass back through this interceptor.
                val request = authService().requestAuthToken("client_credentials", "profile")
                val response = request.execute()
                response.body()?.let {
                    // The token is changed only when the response has a body, and an unsuccessful
                    // response with a body sets it back to null.
                    accessToken = if (response.isSuccessful) it.accessToken else null
                }
            } catch (e: IOException) {
                // the token stays unset and the request goes on without one
            }
        }

        val authorizationValue = "Bearer ${accessToken ?: ""}"
        // addHeader appends to any headers the request already has rather than replacing them.
        val request = chain.request().newBuilder().apply {
            addHeader("Content-type", "application/json")
            addHeader("Accept", "*")
            addHeader("Authorization", authorizationValue)
        }.build()

        chain.proceed(request)
    }

    /**
     * Built once and cached; the base URL is fixed by the environment at the first call after a
     * cache reset.
     */
    fun authService(): AuthApi {
        val className = AuthApi::class.java.name
        if (cache.containsKey(className)) {
            return cache[className] as AuthApi
        }

        val baseUrl = when (IswMobileSdk.instance.config.env) {
            Environment.TEST -> "https://apps.qa.payments.example/passport/"
            Environment.SANDBOX -> "https://sandbox.payments.example/passport/"
            else -> "https://passport.payments.example/passport/"
        }

        // Reads the config on each request and sends clientId:clientSecret as Base64 basic auth;
        // NO_WRAP keeps the encoded value on one line, as a header value requires.
        val clientInterceptor = Interceptor {
            val config = IswMobileSdk.instance.config
            val rawAuth = "${config.clientId}:${config.clientSecret}"
            val bytes = rawAuth.toByteArray()
            val encodedAuth = Base64.encodeToString(bytes, Base64.NO_WRAP)
            val request = it.request().newBuilder()
                .addHeader("Authorization", "Basic $encodedAuth")
                .build()
            it.proceed(request)
        }

        val client = newHttpClientBuilder()
            .addInterceptor(clientInterceptor)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        val service = retrofit.create(AuthApi::class.java)
        cache[className] = service
        return service
    }

    /**
     * Shared timeouts for every client: 40 seconds to connect, 60 to read and 60 to write; a new
     * builder is returned each time so each client adds its own interceptors.
     */
    fun newHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
    }

    fun paymentService(): PaymentApi {
        val className = PaymentApi::class.java.name
        if (cache.containsKey(className)) {
            return cache[className] as PaymentApi
        }

        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
        // tokenInterceptor is added before the logging interceptor, so logging sees the request
        // with the added headers.
        val client = newHttpClientBuilder()
            .addInterceptor(tokenInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()

        // Payment calls use the v1 collections path, while cardService uses v2 on the same hosts.
        val baseUrl = when (IswMobileSdk.instance.config.env) {
            Environment.TEST -> "https://qa.payments.example/collections/api/v1/"
            Environment.SANDBOX -> "https://sandbox.payments.example/collections/api/v1/"
            else -> "https://webpay.payments.example/collections/api/v1/"
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(PaymentApi::class.java)
        cache[className] = service
        return service
    }

    fun ussdQrService(): UssdQrGateway {
        // Keyed by the implementation class; building it also builds the PaymentApi client if that
        // is not cached yet.
        val className = UssdQrServiceImpl::class.java.name
        if (cache.containsKey(className)) {
            return cache[className] as UssdQrGateway
        }

        val paymentService = paymentService()
        val service = UssdQrServiceImpl(paymentService)
        cache[className] = service
        return service
    }

    fun walletService(): WalletGateway {
        val className = WalletLoader::class.java.name
        if (cache.containsKey(className)) {
            return cache[className] as WalletGateway
        }

        val paymentService = paymentService()
        val service = WalletLoader(paymentService)
        cache[className] = service
        return service
    }

    /**
     * Replacing the map drops every cached client and gateway, including a CardServiceImpl holding
     * a stored payment request, so later getter calls rebuild them with the environment current at
     * that time.
     */
    fun setAccessToken(token: String?) {
        cache = hashMapOf()
        accessToken = token
    }

    fun cardService(): CardGateway {
        val className = CardServiceImpl::class.java.name
        if (cache.containsKey(className)) {
            return cache[className] as CardGateway
        }

        // CardApi is cached under its own key, separate from CardServiceImpl; return@run leaves
        // only this block, handing back the cached client.
        val cardPaymentService = run {
            val cardClassName = CardApi::class.java.name
            if (cache.containsKey(cardClassName)) {
                return@run cache[cardClassName] as CardApi
            }

            val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }
            val client = newHttpClientBuilder()
                .addInterceptor(tokenInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build()

            val baseUrl = when (IswMobileSdk.instance.config.env) {
                Environment.TEST -> "https://qa.payments.example/collections/api/v2/"
                Environment.SANDBOX -> "https://sandbox.payments.example/collections/api/v2/"
                else -> "https://webpay.payments.example/collections/api/v2/"
            }
            Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build().create(CardApi::class.java).also {
                    cache[cardClassName] = it
                }
        }

        val service = CardServiceImpl(cardPaymentService)
        cache[className] = service
        return service
    }
}
