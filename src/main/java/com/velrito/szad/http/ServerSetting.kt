/*
 * Rewrites addresses toward a server named by a system property. url swaps the scheme, host and
 * port, but only when both the setting and the address parse. The interceptor applies that rewrite
 * to every request, and client is a lazily built OkHttp client that carries the interceptor.
 */
package com.velrito.szad.http

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The one setting that points every host the code names at another server (the local replacement
 * server in stubs/server): the system property "velrito.server", e.g. http://127.0.0.1:8765.
 * Unset, every address stays as the code writes it.
 */
object ServerSetting {
    const val PROPERTY = "velrito.server"

    @JvmStatic
    val base: String?
        get() = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }

    /** [url] with its scheme, host and port taken from the setting; its path and query are kept. */
    @JvmStatic
    fun url(url: String): String {
        // If either value fails to parse, the address is returned unchanged.
        val to = base?.toHttpUrlOrNull() ?: return url
        val from = url.toHttpUrlOrNull() ?: return url
        // Path, query and fragment are kept. A setting with no port gives its scheme's default
        // port, such as 80 for http.
        return from.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build().toString()
    }

    /** For the app's OkHttp clients: sends each request where the setting says. */
    @JvmField
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        // Every request, including redirects followed inside the chain, is rebuilt with the
        // rewritten address.
        chain.proceed(request.newBuilder().url(url(request.url.toString())).build())
    }

    /** The one OkHttp client of the SDK and the skin download, sending its requests through [interceptor]. */
    val client: OkHttpClient by lazy { OkHttpClient.Builder().addInterceptor(interceptor).build() }
}
