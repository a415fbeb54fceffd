/*
 * Defines the PropertyDeals GraphQL query for the Apollo client: it carries a filter input, a
 * result limit and three optional destination flags, writes them into the request body, and turns
 * the JSON response into typed objects. Parsing starts at responseFieldMapper, which builds Data;
 * Data reads a list of PropertyDeal, and each deal reads its nested objects and fragment wrappers
 * through their companions' invoke(reader). Each nested type keeps a private RESPONSE_FIELDS array
 * whose order must match both its invoke and its marshaller, which writes the object back field by
 * field. The destination flags also drive @skip and @include directives in QUERY_DOCUMENT, so some
 * response fields can come back null.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.fenlario.common.graphql.apollo.fragment.ImageFields
import com.fenlario.common.graphql.apollo.fragment.LocationFields
import com.fenlario.common.graphql.apollo.fragment.PriceSummaryFields
import com.fenlario.common.graphql.apollo.type.Opacity
import com.fenlario.common.graphql.apollo.type.PropertyDealsFilterInput
import com.fenlario.common.graphql.apollo.type.PropertyOfferType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * input and count are required, matching PropertyDealsFilterInput! and Int! in the document; the
 * three flags default to Input.absent(), so they stay out of the request unless a caller passes a
 * defined Input. equals, hashCode and copy cover only these five parameters.
 */
data class PropertyDealsQuery(
    val input: PropertyDealsFilterInput,
    val count: Int,
    val multiDestination: Input<Boolean?> = Input.absent(),
    val singleDestination: Input<Boolean?> = Input.absent(),
    val nearbyDestination: Input<Boolean?> = Input.absent()
) : Query<PropertyDealsQuery.Data, PropertyDealsQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A flag given as a defined Input holding null still adds its key with a null value, while
        // an absent flag adds no key and leaves the document's default of false in force; for
        // example, setting only singleDestination = Input.fromNullable(true) yields the keys
        // input, count and singleDestination.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["input"] = this@PropertyDealsQuery.input
            // count feeds the limit argument of propertyDeals in the document.
            this["count"] = this@PropertyDealsQuery.count
            // Optional variables are only sent when they were explicitly set
            if (this@PropertyDealsQuery.multiDestination.defined) {
                this["multiDestination"] = this@PropertyDealsQuery.multiDestination.value
            }
            if (this@PropertyDealsQuery.singleDestination.defined) {
                this["singleDestination"] = this@PropertyDealsQuery.singleDestination.value
            }
            if (this@PropertyDealsQuery.nearbyDestination.defined) {
                this["nearbyDestination"] = this@PropertyDealsQuery.nearbyDestination.value
            }
        }

        // Writes the same variables as valueMap, in the same order and under the same defined
        // checks, so the JSON variables in the request agree with the map; a flag added to one
        // must be added to the other. input is written as a nested object through its own
        // marshaller.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeObject("input", this@PropertyDealsQuery.input.marshaller())
            writer.writeInt("count", this@PropertyDealsQuery.count)
            if (this@PropertyDealsQuery.multiDestination.defined) {
                writer.writeBoolean("multiDestination", this@PropertyDealsQuery.multiDestination.value)
            }
            if (this@PropertyDealsQuery.singleDestination.defined) {
                writer.writeBoolean("singleDestination", this@PropertyDealsQuery.singleDestination.value)
            }
            if (this@PropertyDealsQuery.nearbyDestination.defined) {
                writer.writeBoolean("nearbyDestination", this@PropertyDealsQuery.nearbyDestination.value)
            }
        }
    }

    /**
     * Returns the companion constant, which does not depend on the variables.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The data type and the wrapped type are both Data, so the parsed value is returned unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the one Variables instance created with this query rather than a new one per call.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Entry point for response parsing: the root reader goes to Data's companion invoke, which
     * reads propertyDeals and everything below it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * Reads the response with SimpleOperationResponseParser, which relies on this query's
     * responseFieldMapper; the adapters decide how custom scalars are converted, and an
     * IOException from the source reaches the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer and reuses the BufferedSource overload, so both
     * inputs parse the same way.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next fall back to ScalarTypeAdapters.DEFAULT for callers without
     * custom scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for automatic persisted queries and true for including the document, so the
     * body carries the full QUERY_DOCUMENT text alongside the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same body as the overload above, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose both flags; passing false for withQueryDocument leaves the document
     * text out of the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Wraps the priceSummary object: its own __typename plus the fields selected by the
     * priceSummaryFields fragment, which PriceSummaryFields parses rather than this class.
     */
    data class PriceSummary(
        val __typename: String = "PriceSummary",
        val fragments: Fragments
    ) {
        // Writes __typename first, then lets Fragments write the fragment's fields into the same
        // writer, so they sit flat in this object instead of under a nested key.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@PriceSummary.__typename)
            this@PriceSummary.fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename must be present; !! turns a missing value into a NullPointerException.
             * The same reader is then handed to Fragments, which reads the fragment fields from
             * this object.
             */
            operator fun invoke(reader: ResponseReader): PriceSummary = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                PriceSummary(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper for callers that take a mapper instead of
             * calling invoke directly; the other Mapper functions in this class follow the same
             * pattern.
             */
            fun Mapper(): ResponseFieldMapper<PriceSummary> = ResponseFieldMapper.invoke { invoke(it) }
        }

        // Groups the parsed fragment apart from __typename so PriceSummary can hold and write it
        // as one unit.
        data class Fragments(
            val priceSummaryFields: PriceSummaryFields
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(this@Fragments.priceSummaryFields.marshaller())
            }

            companion object {
                /**
                 * A fragment field keyed on __typename with no type conditions attached.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * !! makes a null fragment result fail the parse with a NullPointerException
                 * instead of building a Fragments with a null member.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val priceSummaryFields = readFragment<PriceSummaryFields>(RESPONSE_FIELDS[0]) { reader ->
                        PriceSummaryFields(reader)
                    }!!
                    Fragments(
                        priceSummaryFields = priceSummaryFields
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    /**
     * Deal dates as raw strings; start and end are nullable and are not converted into date types,
     * so whatever format the server sends passes through as is.
     */
    data class StartAndEndDate(
        val __typename: String = "Dates",
        val start: String?,
        val end: String?
    ) {
        /**
         * Writes index 0 __typename, 1 start and 2 end; a null date is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@StartAndEndDate.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@StartAndEndDate.start)
            writer.writeString(RESPONSE_FIELDS[2], this@StartAndEndDate.end)
        }

        companion object {
            /**
             * Only __typename is marked non-optional (the fourth argument false); start and end
             * accept null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("start", "start", null, true, null),
                ResponseField.forString("end", "end", null, true, null)
            )

            /**
             * Only __typename is forced with !!; a missing start or end simply becomes null.
             */
            operator fun invoke(reader: ResponseReader): StartAndEndDate = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val start = readString(RESPONSE_FIELDS[1])
                val end = readString(RESPONSE_FIELDS[2])
                StartAndEndDate(
                    __typename = __typename,
                    start = start,
                    end = end
                )
            }

            fun Mapper(): ResponseFieldMapper<StartAndEndDate> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Same layout as PriceSummary, but its fields come from the locationFields fragment; in the
     * document that fragment's name is skipped when multiDestination is true and its shape is
     * requested only when nearbyDestination is true.
     */
    data class Neighborhood(
        val __typename: String = "Neighborhood",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Neighborhood.__typename)
            this@Neighborhood.fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, failing through !! when it is missing, then passes the same reader
             * to Fragments for the location fields.
             */
            operator fun invoke(reader: ResponseReader): Neighborhood = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                Neighborhood(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<Neighborhood> = ResponseFieldMapper.invoke { invoke(it) }
        }

        data class Fragments(
            val locationFields: LocationFields
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(this@Fragments.locationFields.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // !! stops the parse with a NullPointerException when locationFields comes
                    // back null, so a Neighborhood never holds a null fragment.
                    val locationFields = readFragment<LocationFields>(RESPONSE_FIELDS[0]) { reader ->
                        LocationFields(reader)
                    }!!
                    Fragments(
                        locationFields = locationFields
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    /**
     * Rating data for a deal; both values are nullable, and numOfReviews also depends on the query
     * variables.
     */
    data class GuestRatings(
        val __typename: String = "GuestRating",
        val rating: Double?,
        val numOfReviews: Int?
    ) {
        /**
         * Writes rating as a double at index 1 and numOfReviews as an int at index 2; nulls are
         * written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@GuestRatings.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this@GuestRatings.rating)
            writer.writeInt(RESPONSE_FIELDS[2], this@GuestRatings.numOfReviews)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("rating", "rating", null, true, null),
                ResponseField.forInt("numOfReviews", "numOfReviews", null, true,
                    listOf(ResponseField.Condition.booleanCondition("multiDestination", true)))
            )

            /**
             * rating and numOfReviews can be null either because the server sent null or, for
             * numOfReviews, because the field was skipped.
             */
            operator fun invoke(reader: ResponseReader): GuestRatings = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val rating = readDouble(RESPONSE_FIELDS[1])
                val numOfReviews = readInt(RESPONSE_FIELDS[2])
                GuestRatings(
                    __typename = __typename,
                    rating = rating,
                    numOfReviews = numOfReviews
                )
            }

            fun Mapper(): ResponseFieldMapper<GuestRatings> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * One entry of propertyImages; its fields come from the imageFields fragment, which CityImage
     * also uses, but each type is bound to its own list field.
     */
    data class PropertyImage(
        val __typename: String = "Image",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@PropertyImage.__typename)
            this@PropertyImage.fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads the required __typename, then hands the same reader to Fragments for the image
             * fields.
             */
            operator fun invoke(reader: ResponseReader): PropertyImage = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                PropertyImage(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<PropertyImage> = ResponseFieldMapper.invoke { invoke(it) }
        }

        data class Fragments(
            val imageFields: ImageFields
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(this@Fragments.imageFields.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // !! fails the parse with a NullPointerException if the imageFields fragment
                    // comes back null.
                    val imageFields = readFragment<ImageFields>(RESPONSE_FIELDS[0]) { reader ->
                        ImageFields(reader)
                    }!!
                    Fragments(
                        imageFields = imageFields
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    /**
     * Same layout as PropertyImage but read from the cityImages list; a change to one image type
     * does not carry over to the other.
     */
    data class CityImage(
        val __typename: String = "Image",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@CityImage.__typename)
            this@CityImage.fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads the required __typename, then hands the same reader to Fragments for the image
             * fields.
             */
            operator fun invoke(reader: ResponseReader): CityImage = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                CityImage(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<CityImage> = ResponseFieldMapper.invoke { invoke(it) }
        }

        data class Fragments(
            val imageFields: ImageFields
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(this@Fragments.imageFields.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // !! fails the parse with a NullPointerException if the imageFields fragment
                    // comes back null.
                    val imageFields = readFragment<ImageFields>(RESPONSE_FIELDS[0]) { reader ->
                        ImageFields(reader)
                    }!!
                    Fragments(
                        imageFields = imageFields
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    /**
     * One entry of the propertyDeals list. __typename and offerType are the only non-null fields;
     * the rest are nullable because the schema marks them optional or a directive may skip them.
     * Each image list can be null as a whole and can also hold null entries.
     */
    data class PropertyDeal(
        val __typename: String = "PropertyDealOffer",
        val resultID: String?,
        val opacity: Opacity?,
        val bestValue: Double?,
        val starRating: Double?,
        val offerType: PropertyOfferType,
        val priceSummary: PriceSummary?,
        val dealHash: String?,
        val startAndEndDate: StartAndEndDate?,
        val neighborhood: Neighborhood?,
        val guestRatings: GuestRatings?,
        val distanceFromSearchLocation: Double?,
        val lodgingType: String?,
        val propertyImages: List<PropertyImage?>?,
        val cityImages: List<CityImage?>?
    ) {
        /**
         * Writes each field at the RESPONSE_FIELDS index that invoke reads it from, so the two
         * must change together. Enums are written as their rawValue strings, nested objects
         * through their own marshallers, and a null object is passed on as null through ?. .
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@PropertyDeal.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@PropertyDeal.resultID)
            writer.writeString(RESPONSE_FIELDS[2], this@PropertyDeal.opacity?.rawValue)
            writer.writeDouble(RESPONSE_FIELDS[3], this@PropertyDeal.bestValue)
            writer.writeDouble(RESPONSE_FIELDS[4], this@PropertyDeal.starRating)
            writer.writeString(RESPONSE_FIELDS[5], this@PropertyDeal.offerType.rawValue)
            writer.writeObject(RESPONSE_FIELDS[6], this@PropertyDeal.priceSummary?.marshaller())
            writer.writeString(RESPONSE_FIELDS[7], this@PropertyDeal.dealHash)
            writer.writeObject(RESPONSE_FIELDS[8], this@PropertyDeal.startAndEndDate?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[9], this@PropertyDeal.neighborhood?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[10], this@PropertyDeal.guestRatings?.marshaller())
            writer.writeDouble(RESPONSE_FIELDS[11], this@PropertyDeal.distanceFromSearchLocation)
            writer.writeString(RESPONSE_FIELDS[12], this@PropertyDeal.lodgingType)
            // For a null list the lambda writes no items; a null entry inside the list is still
            // written, as a null object, so item positions are kept.
            writer.writeList(RESPONSE_FIELDS[13], this@PropertyDeal.propertyImages) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            writer.writeList(RESPONSE_FIELDS[14], this@PropertyDeal.cityImages) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("resultID", "resultID", null, true, null),
                ResponseField.forEnum("opacity", "opacity", null, true, null),
                ResponseField.forDouble("bestValue", "bestValue", null, true, null),
                ResponseField.forDouble("starRating", "starRating", null, true, null),
                ResponseField.forEnum("offerType", "offerType", null, false, null),
                ResponseField.forObject("priceSummary", "priceSummary", null, true, null),
                ResponseField.forString("dealHash", "dealHash", null, true, null),
                ResponseField.forObject("startAndEndDate", "startAndEndDate", null, true, null),
                ResponseField.forObject("neighborhood", "neighborhood", null, true, null),
                ResponseField.forObject("guestRatings", "guestRatings", null, true, null),
                ResponseField.forDouble("distanceFromSearchLocation", "distanceFromSearchLocation", null, true,
                    listOf(ResponseField.Condition.booleanCondition("singleDestination", true))),
                ResponseField.forString("lodgingType", "lodgingType", null, true, null),
                ResponseField.forList("propertyImages", "propertyImages", null, true, null),
                ResponseField.forList("cityImages", "cityImages", null, true, null)
            )

            /**
             * Fields are read in index order 0 through 14. Both enums arrive as strings and go
             * through their type's safeValueOf; a null opacity stays null without conversion,
             * while a missing offerType makes !! throw a NullPointerException before safeValueOf
             * runs.
             */
            operator fun invoke(reader: ResponseReader): PropertyDeal = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val resultID = readString(RESPONSE_FIELDS[1])
                val opacity = readString(RESPONSE_FIELDS[2])?.let { Opacity.safeValueOf(it) }
                val bestValue = readDouble(RESPONSE_FIELDS[3])
                val starRating = readDouble(RESPONSE_FIELDS[4])
                val offerType = PropertyOfferType.safeValueOf(readString(RESPONSE_FIELDS[5])!!)
                // readObject returns null for a null priceSummary without calling the lambda;
                // otherwise the lambda gets a reader scoped to the nested object.
                val priceSummary = readObject<PriceSummary>(RESPONSE_FIELDS[6]) { reader ->
                    PriceSummary(reader)
                }
                val dealHash = readString(RESPONSE_FIELDS[7])
                val startAndEndDate = readObject<StartAndEndDate>(RESPONSE_FIELDS[8]) { reader ->
                    StartAndEndDate(reader)
                }
                val neighborhood = readObject<Neighborhood>(RESPONSE_FIELDS[9]) { reader ->
                    Neighborhood(reader)
                }
                val guestRatings = readObject<GuestRatings>(RESPONSE_FIELDS[10]) { reader ->
                    GuestRatings(reader)
                }
                // Null when the server sends null or when singleDestination is true and the field
                // was skipped.
                val distanceFromSearchLocation = readDouble(RESPONSE_FIELDS[11])
                val lodgingType = readString(RESPONSE_FIELDS[12])
                // Each item is read as an object through the list item reader; a null list gives
                // null, and the element type allows null items.
                val propertyImages = readList<PropertyImage>(RESPONSE_FIELDS[13]) { reader ->
                    reader.readObject<PropertyImage> { reader ->
                        PropertyImage(reader)
                    }
                }
                val cityImages = readList<CityImage>(RESPONSE_FIELDS[14]) { reader ->
                    reader.readObject<CityImage> { reader ->
                        CityImage(reader)
                    }
                }
                PropertyDeal(
                    __typename = __typename,
                    resultID = resultID,
                    opacity = opacity,
                    bestValue = bestValue,
                    starRating = starRating,
                    offerType = offerType,
                    priceSummary = priceSummary,
                    dealHash = dealHash,
                    startAndEndDate = startAndEndDate,
                    neighborhood = neighborhood,
                    guestRatings = guestRatings,
                    distanceFromSearchLocation = distanceFromSearchLocation,
                    lodgingType = lodgingType,
                    propertyImages = propertyImages,
                    cityImages = cityImages
                )
            }

            fun Mapper(): ResponseFieldMapper<PropertyDeal> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Root of the response: the propertyDeals list, which may itself be null or contain null
     * deals.
     */
    data class Data(
        val propertyDeals: List<PropertyDeal?>?
    ) : Operation.Data {
        /**
         * Writes the list back under the propertyDeals field, delegating each deal to
         * PropertyDeal's marshaller and writing null deals as null objects.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeList(RESPONSE_FIELDS[0], this@Data.propertyDeals) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map marks filter and limit as references to the input and count
             * variables, matching propertyDeals(filter: $input, limit: $count) in the document, so
             * their values resolve from this query's variables.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("propertyDeals", "propertyDeals", mapOf<String, Any?>(
                    "filter" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "input"),
                    "limit" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "count")), true, null)
            )

            /**
             * Reads every list element as a PropertyDeal object; the whole typed tree under Data
             * is built from this call.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val propertyDeals = readList<PropertyDeal>(RESPONSE_FIELDS[0]) { reader ->
                    reader.readObject<PropertyDeal> { reader ->
                        PropertyDeal(reader)
                    }
                }
                Data(
                    propertyDeals = propertyDeals
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    companion object {
        /**
         * Returned by operationId(); it is identical for every instance whatever the variables.
         */
        const val OPERATION_ID: String = "fe883a90ca4b945df974407aaee5f89c75cfb5032c3aafa42221b5d7495d5023"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query PropertyDeals(${'$'}input: PropertyDealsFilterInput!, ${'$'}count: Int!, ${'$'}multiDestination: Boolean = false, ${'$'}singleDestination: Boolean = false, ${'$'}nearbyDestination: Boolean = false) {
            |  propertyDeals(filter: ${'$'}input, limit: ${'$'}count) {
            |    __typename
            |    resultID
            |    opacity
            |    bestValue
            |    starRating
            |    offerType
            |    priceSummary {
            |      __typename
            |      ...priceSummaryFields
            |    }
            |    dealHash
            |    startAndEndDate {
            |      __typename
            |      start
            |      end
            |    }
            |    neighborhood {
            |      __typename
            |      ...locationFields
            |    }
            |    guestRatings {
            |      __typename
            |      rating
            |      numOfReviews @skip(if: ${'$'}multiDestination)
            |    }
            |    distanceFromSearchLocation @skip(if: ${'$'}singleDestination)
            |    lodgingType
            |    propertyImages {
            |      __typename
            |      ...imageFields
            |    }
            |    cityImages {
            |      __typename
            |      ...imageFields
            |    }
            |  }
            |}
            |fragment priceSummaryFields on PriceSummary {
            |  __typename
            |  currencyCode
            |  dailyRate
            |  strikeThruPrice
            |  savingsPercentage
            |}
            |fragment locationFields on Neighborhood {
            |  __typename
            |  id
            |  name @skip(if: ${'$'}multiDestination)
            |  regionId
            |  description
            |  city
            |  cityId
            |  state
            |  country
            |  centroid {
            |    __typename
            |    latitude
            |    longitude
            |  }
            |  shape @include(if: ${'$'}nearbyDestination) {
            |    __typename
            |    latitude
            |    longitude
            |  }
            |}
            |fragment imageFields on Image {
            |  __typename
            |  thumbnailUrl
            |  imageUrl
            |  width
            |  height
            |  name
            |}
            """.trimMargin()
        )

        /**
         * The returned name matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "PropertyDeals"
        }
    }
}
