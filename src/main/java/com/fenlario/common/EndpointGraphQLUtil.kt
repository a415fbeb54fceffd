/*
 * Builds an endpoint string on every read, from the current environment's GraphQL secure flag,
 * host, version and path, passing false to build.
 */
package com.fenlario.common

object EndpointGraphQLUtil {

    @JvmStatic
    val hotelDealsEndpoint: String
        get() = Configuration.currentEnvironment.let { environment ->
            EndpointBuilder().apply {
                withHttpProtocol(environment.paths.graphql.secure)
                    .withHost(environment.graphqlHost)
                    .withVersion(environment.paths.graphql.version)
                    .withPath(environment.paths.graphql.path)
            }.build(false)
        }
}
