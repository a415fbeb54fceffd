/*
 * Holds one location record from a GraphQL response and converts it in both directions. The
 * companion's invoke reads fields from a ResponseReader into the data class, and marshaller writes
 * the same fields back through a ResponseFieldMarshaller. Both directions index one shared
 * RESPONSE_FIELDS array, so an array position ties each property to its field descriptor. Centroid
 * and Shape repeat this pattern for the nested coordinate objects, each with its own array.
 * FRAGMENT_DEFINITION carries the query text, whose @skip and @include directives line up with the
 * conditions attached to name and shape.
 */
package com.fenlario.common.graphql.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.fenlario.common.graphql.apollo.type.CustomType

/**
 * __typename defaults to "Neighborhood", but invoke always passes the value read from the
 * response, so the default applies only to direct construction.
 */
data class LocationFields(
  val __typename: String = "Neighborhood",
  val id: String,
  val name: String?,
  val regionId: String,
  val description: String?,
  val city: String?,
  val cityId: String?,
  val state: String?,
  val country: String?,
  val centroid: Centroid?,
  val shape: List<Shape?>?
) {
  @Suppress("PropertyName", "FunctionName", "unused")
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast relies on index 1 being built with forCustomType, because writeCustom accepts
      // only a CustomTypeField.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // name is written even when null; its descriptor carries a boolean condition on the
      // multiDestination variable, matching the @skip directive in the fragment.
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], regionId)
      writer.writeString(RESPONSE_FIELDS[4], description)
      writer.writeString(RESPONSE_FIELDS[5], city)
      writer.writeString(RESPONSE_FIELDS[6], cityId)
      writer.writeString(RESPONSE_FIELDS[7], state)
      writer.writeString(RESPONSE_FIELDS[8], country)
      writer.writeObject(RESPONSE_FIELDS[9], centroid?.marshaller())
      // When shape is null the loop body never runs. Null entries are written as null objects, so
      // a list of Shape(1.0, 2.0) and null produces two items, the second one null.
      writer.writeList(RESPONSE_FIELDS[10], shape) { value, listItemWriter ->
        if (value != null)
        for (item in value) {
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }
  }

  /**
   * Centroid and Shape hold the same fields and descriptors but are separate types, so each nested
   * read builds its own class.
   */
  data class Centroid(
    val __typename: String = "LatLong",
    val latitude: Double?,
    val longitude: Double?
  ) {
    @Suppress("PropertyName", "FunctionName", "unused")
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], latitude)
        writer.writeDouble(RESPONSE_FIELDS[2], longitude)
      }
    }

    companion object {
      /**
       * Positions 0 to 2 must match the order used by both marshaller and invoke; only __typename
       * is marked non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("latitude", "latitude", null, true, null),
        ResponseField.forDouble("longitude", "longitude", null, true, null)
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Centroid> {
        return ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }

      /**
       * The !! on __typename throws if the response lacks it, while a missing latitude or
       * longitude simply yields null.
       */
      operator fun invoke(reader: ResponseReader): Centroid {
        return Centroid(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1]),
          reader.readDouble(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  data class Shape(
    val __typename: String = "LatLong",
    val latitude: Double?,
    val longitude: Double?
  ) {
    @Suppress("PropertyName", "FunctionName", "unused")
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], latitude)
        writer.writeDouble(RESPONSE_FIELDS[2], longitude)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("latitude", "latitude", null, true, null),
        ResponseField.forDouble("longitude", "longitude", null, true, null)
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Shape> {
        return ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }

      /**
       * Built the same way as Centroid.invoke, and called once per element of the shape list.
       */
      operator fun invoke(reader: ResponseReader): Shape {
        return Shape(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1]),
          reader.readDouble(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  companion object {
    /**
     * The eleven entries are indexed by position from marshaller and invoke, so inserting or
     * reordering one misaligns both paths. Entries 0, 1 and 3 are non-optional, matching the !!
     * reads in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("name", "name", null, true, listOf(ResponseField.Condition.booleanCondition("multiDestination", true))),
      ResponseField.forString("regionId", "regionId", null, false, null),
      ResponseField.forString("description", "description", null,
          true, null),
      ResponseField.forString("city", "city", null, true, null),
      ResponseField.forString("cityId", "cityId", null, true, null),
      ResponseField.forString("state", "state", null, true, null),
      ResponseField.forString("country", "country", null, true, null),
      ResponseField.forObject("centroid", "centroid", null, true, null),
      ResponseField.forList("shape", "shape", null, true, listOf(ResponseField.Condition.booleanCondition("nearbyDestination", false)))
    )

    /**
     * The backslash before each dollar sign stops Kotlin string interpolation, so the query keeps
     * the variable references $multiDestination and $nearbyDestination.
     */
    @Suppress("unused")
    val FRAGMENT_DEFINITION: String = ("fragment locationFields on Neighborhood {\n" +
    "  __typename\n" +
    "  id\n" +
    "  name" +
    " @skip(if: \$multiDestination)\n" +
    "  regionId\n" +
    "  description\n" +
    "  city\n" +
    "  cityId\n" +
    "  state\n" +
    "  country\n" +
    "  centroid {\n" +
    "    __typename\n" +
    "    latitude\n" +
    "    longitude\n" +
    "  }\n" +
    "  shape" +
    " @include(if: \$nearbyDestination) {\n" +
    "    __typename\n" +
    "    latitude\n" +
    "    longitude\n" +
    "  }\n" +
    "}")

    @Suppress("PropertyName", "FunctionName", "unused")
    fun Mapper(): ResponseFieldMapper<LocationFields> {
      // Wraps invoke so it can be passed wherever a ResponseFieldMapper is expected.
      return ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }

    /**
     * Reads every field in array order. Missing __typename, id or regionId throws on the !!;
     * centroid delegates to Centroid.invoke, and each shape element is read as an object through
     * Shape's invoke. The inner lambda parameters named reader shadow the outer one.
     */
    operator fun invoke(reader: ResponseReader): LocationFields {
      return LocationFields(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3])!!,
        reader.readString(RESPONSE_FIELDS[4]),
        reader.readString(RESPONSE_FIELDS[5]),
        reader.readString(RESPONSE_FIELDS[6]),
        reader.readString(RESPONSE_FIELDS[7]),
        reader.readString(RESPONSE_FIELDS[8]),
        reader.readObject<Centroid>(RESPONSE_FIELDS[9]) { reader -> Centroid.invoke(reader) },
        reader.readList<Shape>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject<Shape> { reader -> Shape(
            reader
          )}
         }
        )
    }
  }
}
