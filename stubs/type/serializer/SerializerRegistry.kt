// Stand-in for kotlinx.serialization's internal SerialModuleImpl: a serializers module's five tables
// (class serializers, polymorphic serializers, polymorphic serializers by name, default serializer and
// default deserializer providers).
package type.serializer

class SerializerRegistry(
    val classSerializers: List<Any?>,
    val polymorphicSerializers: List<Any?>,
    val polymorphicByName: List<Any?>,
    val defaultSerializers: List<Any?>,
    val defaultDeserializers: List<Any?>,
)
