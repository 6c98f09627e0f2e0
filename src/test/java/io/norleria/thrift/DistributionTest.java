/*
 * Tests a Thrift struct with six optional fields: building, copying and clearing it,
 * round-tripping it through several Thrift protocols and Java serialization, and checking
 * equality, ordering, string form and generic access through its field enum and metadata map. Each
 * test makes its own instances, so no state is shared between tests. The tests hinge on the
 * difference between a field that is unset and one set to zero or null.
 */
package io.norleria.thrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.TSerializer;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class DistributionTest {

  /**
   * Returns a new instance with every field set, so tests can change their copy freely. The list
   * is wrapped in an ArrayList because the list from Arrays.asList cannot grow.
   */
  private static Distribution full() {
    return new Distribution()
        .setCount(4)
        .setSum(10)
        .setStd_dev(1.5)
        .setBucket_counts(new ArrayList<Long>(Arrays.asList(1L, 2L, 1L)))
        .setBucket_growth_factor(2.0)
        .setMax_sample_value(7.25);
  }

  /**
   * Writes and reads with the same protocol factory, because bytes from one protocol cannot be
   * read by another. The result goes into a fresh instance, so any field the decoder does not set
   * stays unset.
   */
  private static Distribution roundTrip(Distribution d, TProtocolFactory factory) throws TException {
    byte[] bytes = new TSerializer(factory).serialize(d);
    Distribution back = new Distribution();
    new TDeserializer(factory).deserialize(back, bytes);
    return back;
  }

  @Test
  public void buildsCopiesAndClears() {
    // setSum(0) still marks sum as set, and the int arguments to addToBucket_counts come back as
    // the longs 5L and 6L.
    Distribution d = new Distribution().setCount(3).setSum(0);
    d.addToBucket_counts(5);
    d.addToBucket_counts(6);
    assertTrue(d.isSetCount());
    assertTrue(d.isSetSum());
    assertFalse(d.isSetStd_dev());
    assertEquals(Arrays.asList(5L, 6L), d.getBucket_counts());

    d.unsetCount();
    assertFalse(d.isSetCount());
    assertTrue(d.isSetSum());

    // The copy is equal to the original but holds its own list, so appending 7 to the copy leaves
    // the original at two elements.
    Distribution copy = d.deepCopy();
    assertEquals(d, copy);
    assertNotSame(d.getBucket_counts(), copy.getBucket_counts());
    copy.addToBucket_counts(7);
    assertEquals(2, d.getBucket_countsSize());

    // After clear, d equals a new instance with nothing set, while the copy made earlier keeps its
    // own values.
    d.clear();
    assertEquals(new Distribution(), d);
    assertFalse(d.isSetSum());
    assertFalse(d.isSetBucket_counts());
    assertTrue(copy.isSetSum());
  }

  @Test
  public void standardSchemeRoundTripsOverEachProtocol() throws TException {
    TProtocolFactory[] factories = {
        new TBinaryProtocol.Factory(), new TCompactProtocol.Factory(), new TJSONProtocol.Factory()};
    for (TProtocolFactory factory : factories) {
      // The factory class name is the assertion message, so a failure shows which protocol broke.
      assertEquals(factory.getClass().getName(), full(), roundTrip(full(), factory));
    }
  }

  @Test
  public void tupleSchemeRoundTrips() throws TException {
    assertEquals(full(), roundTrip(full(), new TTupleProtocol.Factory()));
  }

  @Test
  public void partialStructKeepsOtherFieldsUnsetInBothSchemes() throws TException {
    // sum is zero here, and both the compact and tuple round trips must still report it as set.
    // Count, std_dev and growth factor must stay unset.
    Distribution partial = new Distribution().setSum(0).setMax_sample_value(3.0);
    partial.addToBucket_counts(9);
    TProtocolFactory[] factories = {new TCompactProtocol.Factory(), new TTupleProtocol.Factory()};
    for (TProtocolFactory factory : factories) {
      Distribution back = roundTrip(partial, factory);
      assertEquals(partial, back);
      assertFalse(back.isSetCount());
      assertFalse(back.isSetStd_dev());
      assertFalse(back.isSetBucket_growth_factor());
      assertTrue(back.isSetSum());
    }
  }

  @Test
  public void readSkipsUnknownFieldsAndWrongTypes() throws TException {
    // Writes a binary struct by hand: an unknown field id 9, then field 1 with a string where a
    // number belongs, then a valid sum of 42. Reading the same buffer must skip both bad fields
    // and set only sum.
    TMemoryBuffer buffer = new TMemoryBuffer(64);
    TProtocol out = new TBinaryProtocol(buffer);
    out.writeStructBegin(new TStruct("Distribution"));
    out.writeFieldBegin(new TField("unknown", TType.STRING, (short) 9));
    out.writeString("ignored");
    out.writeFieldEnd();
    out.writeFieldBegin(new TField("count", TType.STRING, (short) 1));
    out.writeString("not a number");
    out.writeFieldEnd();
    out.writeFieldBegin(new TField("sum", TType.I64, (short) 2));
    out.writeI64(42);
    out.writeFieldEnd();
    out.writeFieldStop();
    out.writeStructEnd();

    Distribution d = new Distribution();
    d.read(new TBinaryProtocol(buffer));
    assertEquals(new Distribution().setSum(42), d);
  }

  @Test
  public void survivesJavaSerialization() throws Exception {
    // A partial struct must come back from Java serialization with the same set flags, so sum
    // stays unset.
    Distribution partial = new Distribution().setCount(2).setStd_dev(0.5);
    partial.addToBucket_counts(2);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject(partial);
    out.close();
    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    Distribution back = (Distribution) in.readObject();
    assertEquals(partial, back);
    assertFalse(back.isSetSum());
  }

  @Test
  public void equalsHashCodeAndOrdering() {
    assertEquals(full(), full());
    assertEquals(full().hashCode(), full().hashCode());
    assertNotEquals(full(), full().setMax_sample_value(8.0));

    // Ordering compares count first and uses sum only on a tie. Both small and countOnlyWithSum
    // have count 1; small has no sum, and an unset field sorts before a set one, so small comes
    // first and large (count 5) comes last.
    Distribution small = new Distribution().setCount(1);
    Distribution large = new Distribution().setCount(5);
    Distribution countOnlyWithSum = new Distribution().setCount(1).setSum(1);
    List<Distribution> list = new ArrayList<Distribution>(Arrays.asList(large, countOnlyWithSum, small));
    Collections.sort(list);
    assertEquals(Arrays.asList(small, countOnlyWithSum, large), list);
  }

  @Test
  public void zeroIsNotTheSameAsUnset() {
    // A std_dev set to 0.0 is not the same as no std_dev: the two are unequal, and the unset
    // instance compares as smaller.
    Distribution zero = new Distribution().setStd_dev(0.0);
    Distribution unset = new Distribution();
    assertNotEquals(zero, unset);
    assertTrue(unset.compareTo(zero) < 0);
    assertTrue(zero.compareTo(unset) > 0);
  }

  @Test
  public void toStringNamesOnlySetFields() {
    // Only set fields are printed, in field order, as name:value, with lists shown in brackets.
    assertEquals("Distribution()", new Distribution().toString());
    Distribution d = new Distribution().setSum(10).setMax_sample_value(2.5);
    d.addToBucket_counts(1);
    d.addToBucket_counts(3);
    assertEquals("Distribution(sum:10, bucket_counts:[1, 3], max_sample_value:2.5)", d.toString());
  }

  @Test
  public void reachesFieldsGenerically() {
    Distribution d = new Distribution();
    // Lookup by thrift id, by name and through fieldForId must each return the same enum constant.
    // Every field's metadata must carry its name and be marked optional.
    for (Distribution._Fields field : Distribution._Fields.values()) {
      assertSame(field, Distribution._Fields.findByThriftId(field.getThriftFieldId()));
      assertSame(field, Distribution._Fields.findByName(field.getFieldName()));
      assertSame(field, d.fieldForId(field.getThriftFieldId()));
      assertEquals(field.getFieldName(), Distribution.metaDataMap.get(field).fieldName);
      assertEquals(TFieldRequirementType.OPTIONAL, Distribution.metaDataMap.get(field).requirementType);
    }
    // Unknown ids and names return null instead of throwing.
    assertNull(Distribution._Fields.findByThriftId(7));
    assertNull(Distribution._Fields.findByName("mean"));
    assertTrue(Distribution.metaDataMap.get(Distribution._Fields.BUCKET_COUNTS).valueMetaData instanceof ListMetaData);

    // setFieldValue takes boxed values (Long, Double, List), and the result must equal the same
    // struct built with the typed setters.
    d.setFieldValue(Distribution._Fields.COUNT, 8L);
    d.setFieldValue(Distribution._Fields.BUCKET_GROWTH_FACTOR, 1.5);
    d.setFieldValue(Distribution._Fields.BUCKET_COUNTS, Arrays.asList(4L));
    assertEquals(new Distribution().setCount(8).setBucket_growth_factor(1.5)
        .setBucket_counts(Arrays.asList(4L)), d);
    assertEquals(8L, d.getFieldValue(Distribution._Fields.COUNT));
    assertEquals(Arrays.asList(4L), d.getFieldValue(Distribution._Fields.BUCKET_COUNTS));
    assertTrue(d.isSet(Distribution._Fields.COUNT));
    assertFalse(d.isSet(Distribution._Fields.SUM));
  }

  @Test
  public void genericAccessErrorsAndNullUnsets() {
    // findByThriftIdOrThrow and isSet(null) must each throw IllegalArgumentException, and fail()
    // runs only if neither throws.
    try {
      Distribution._Fields.findByThriftIdOrThrow(7);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    try {
      new Distribution().isSet(null);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    Distribution d = full();
    // Passing null to setFieldValue unsets each field in turn, so the fully set struct ends up
    // equal to an empty one.
    for (Distribution._Fields field : Distribution._Fields.values()) {
      d.setFieldValue(field, null);
      assertFalse(field.getFieldName(), d.isSet(field));
    }
    assertEquals(new Distribution(), d);
  }
}
