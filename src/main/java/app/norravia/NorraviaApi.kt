package app.norravia

import app.ads.data.AdsResponse
import app.campaign.data.Campaign
import app.config.AdsConfig
import app.network.config.AppInitializer.addInterceptors
import app.survey.Survey
import app.transactions.TransactionResponse
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The Norravia offerwall's backend: its config, campaigns, ads, surveys and each user's transactions. */
interface NorraviaApi {
    @GET("config")
    suspend fun config(@Query("appId") appId: String, @Query("userId") userId: String): AdsConfig

    @GET("campaigns")
    suspend fun campaigns(@Query("appId") appId: String, @Query("userId") userId: String): List<Campaign>

    @GET("ads")
    suspend fun ads(@Query("appId") appId: String, @Query("userId") userId: String): AdsResponse

    @GET("surveys")
    suspend fun surveys(@Query("appId") appId: String, @Query("userId") userId: String): List<Survey>

    /** A page of the user's transactions in the order [sort] names. */
    @GET("transactions")
    suspend fun transactions(
        @Query("appId") appId: String,
        @Query("userId") userId: String,
        @Query("page") page: Int,
        @Query("sort") sort: String,
    ): TransactionResponse

    companion object {
        private const val BASE_URL = "https://api.norravia.example/"

        val service: NorraviaApi by lazy {
            Retrofit.Builder().baseUrl(BASE_URL)
                .client(OkHttpClient.Builder().addInterceptors().build())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(NorraviaApi::class.java)
        }
    }
}
