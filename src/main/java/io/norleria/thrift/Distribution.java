/*
 * Holds up to six optional values (the 64-bit integers count and sum, the doubles std_dev,
 * bucket_growth_factor and max_sample_value, and a list of 64-bit bucket_counts) and moves them to
 * and from Thrift protocols. Presence of the five primitives is tracked by bits in
 * __isset_bitfield, while bucket_counts counts as present exactly when it is non-null. read and
 * write look up the protocol's scheme class in the schemes map. That picks either a field-tagged
 * standard scheme or a compact tuple scheme that starts with a six-bit presence mask. equals,
 * hashCode, compareTo and toString check presence first, so a value left behind a cleared bit has
 * no effect; Java serialization is routed through the compact protocol.
 */
package io.norleria.thrift;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class Distribution implements TBase<Distribution, Distribution._Fields>, Serializable, Cloneable, Comparable<Distribution> {
  /**
   * Struct header passed to writeStructBegin by the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("Distribution");

  /**
   * Each descriptor pairs a field name with its wire type and id; the ids 1 to 6 must agree with
   * findByThriftId and with the cases in the standard reader, or a written field would be skipped
   * when read back.
   */
  private static final TField COUNT_FIELD_DESC = new TField("count", TType.I64, (short)1);
  private static final TField SUM_FIELD_DESC = new TField("sum", TType.I64, (short)2);
  private static final TField STD_DEV_FIELD_DESC = new TField("std_dev", TType.DOUBLE, (short)3);
  private static final TField BUCKET_COUNTS_FIELD_DESC = new TField("bucket_counts", TType.LIST, (short)4);
  private static final TField BUCKET_GROWTH_FACTOR_FIELD_DESC = new TField("bucket_growth_factor", TType.DOUBLE, (short)5);
  private static final TField MAX_SAMPLE_VALUE_FIELD_DESC = new TField("max_sample_value", TType.DOUBLE, (short)6);

  /**
   * Keyed by the IScheme class a protocol reports from getScheme(); read and write fetch the
   * factory here, and for a scheme class other than these two keys get returns null and the call
   * throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DistributionStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DistributionTupleSchemeFactory());
  }

  /**
   * The primitive fields hold 0 or 0.0 while unset, so only the isSet methods tell presence;
   * bucket_counts has no isset bit because null already means unset.
   */
  public long count; // optional
  public long sum; // optional
  public double std_dev; // optional
  public List<Long> bucket_counts; // optional
  public double bucket_growth_factor; // optional
  public double max_sample_value; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    COUNT((short)1, "count"),
    SUM((short)2, "sum"),
    STD_DEV((short)3, "std_dev"),
    BUCKET_COUNTS((short)4, "bucket_counts"),
    BUCKET_GROWTH_FACTOR((short)5, "bucket_growth_factor"),
    MAX_SAMPLE_VALUE((short)6, "max_sample_value");

    /**
     * Filled once by the static block from getFieldName, so findByName matches the wire names
     * exactly, for example "std_dev" and not "STD_DEV".
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids outside 1 to 6 fall to default and give null; fieldForId passes this straight through.
      switch(fieldId) {
        case 1: // COUNT
          return COUNT;
        case 2: // SUM
          return SUM;
        case 3: // STD_DEV
          return STD_DEV;
        case 4: // BUCKET_COUNTS
          return BUCKET_COUNTS;
        case 5: // BUCKET_GROWTH_FACTOR
          return BUCKET_GROWTH_FACTOR;
        case 6: // MAX_SAMPLE_VALUE
          return MAX_SAMPLE_VALUE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id such as 7 throws instead of returning
      // null.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __COUNT_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bitfield for the five primitive fields; bucket_counts takes no
   * position, so positions 0 to 4 fit easily in the byte.
   */
  private static final int __SUM_ISSET_ID = 1;
  private static final int __STD_DEV_ISSET_ID = 2;
  private static final int __BUCKET_GROWTH_FACTOR_ISSET_ID = 3;
  private static final int __MAX_SAMPLE_VALUE_ISSET_ID = 4;
  /**
   * For example, with count and std_dev set, bits 0 and 2 are on and the byte equals 5; clearing
   * count leaves 4.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.COUNT,_Fields.SUM,_Fields.STD_DEV,_Fields.BUCKET_COUNTS,_Fields.BUCKET_GROWTH_FACTOR,_Fields.MAX_SAMPLE_VALUE};
  /**
   * Every field is registered as OPTIONAL, and bucket_counts as a list of I64; the finished map is
   * also handed to FieldMetaData so it can be found by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.COUNT, new FieldMetaData("count", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.SUM, new FieldMetaData("sum", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.STD_DEV, new FieldMetaData("std_dev", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.BUCKET_COUNTS, new FieldMetaData("bucket_counts", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.I64))));
    tmpMap.put(_Fields.BUCKET_GROWTH_FACTOR, new FieldMetaData("bucket_growth_factor", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.MAX_SAMPLE_VALUE, new FieldMetaData("max_sample_value", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    // Wrapped read-only before publication, so callers cannot add or remove entries.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Distribution.class, metaDataMap);
  }

  public Distribution() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Distribution(Distribution other) {
    // Copying the whole byte carries over the presence of all five primitive fields at once; their
    // values are copied directly.
    __isset_bitfield = other.__isset_bitfield;
    this.count = other.count;
    this.sum = other.sum;
    this.std_dev = other.std_dev;
    // A null list in other stays null here, keeping it unset; a present list is copied into a new
    // ArrayList, so adding to the copy leaves the source unchanged, and its Long elements are
    // immutable.
    if (other.isSetBucket_counts()) {
      List<Long> __this__bucket_counts = new ArrayList<Long>(other.bucket_counts);
      this.bucket_counts = __this__bucket_counts;
    }
    this.bucket_growth_factor = other.bucket_growth_factor;
    this.max_sample_value = other.max_sample_value;
  }

  public Distribution deepCopy() {
    return new Distribution(this);
  }

  @Override
  public void clear() {
    // Each primitive has its bit cleared and its value zeroed; nulling the list is itself how that
    // field becomes unset.
    setCountIsSet(false);
    this.count = 0;
    setSumIsSet(false);
    this.sum = 0;
    setStd_devIsSet(false);
    this.std_dev = 0.0;
    this.bucket_counts = null;
    setBucket_growth_factorIsSet(false);
    this.bucket_growth_factor = 0.0;
    setMax_sample_valueIsSet(false);
    this.max_sample_value = 0.0;
  }

  public long getCount() {
    return this.count;
  }

  /**
   * Setting the value also turns on the presence bit, and returning this lets calls be chained.
   */
  public Distribution setCount(long count) {
    this.count = count;
    setCountIsSet(true);
    return this;
  }

  public void unsetCount() {
    // Only the bit is cleared, so getCount still returns the old value, while equals, hashCode,
    // toString and both writers ignore it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __COUNT_ISSET_ID);
  }

  /** Returns true if field count is set (has been assigned a value) and false otherwise */
  public boolean isSetCount() {
    return EncodingUtils.testBit(__isset_bitfield, __COUNT_ISSET_ID);
  }

  public void setCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __COUNT_ISSET_ID, value);
  }

  /**
   * As with count, returns the stored value whether or not the sum bit is on.
   */
  public long getSum() {
    return this.sum;
  }

  public Distribution setSum(long sum) {
    this.sum = sum;
    setSumIsSet(true);
    return this;
  }

  public void unsetSum() {
    // Clears the bit only; the stale sum stays in the field but is skipped by every presence
    // check.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SUM_ISSET_ID);
  }

  /** Returns true if field sum is set (has been assigned a value) and false otherwise */
  public boolean isSetSum() {
    return EncodingUtils.testBit(__isset_bitfield, __SUM_ISSET_ID);
  }

  public void setSumIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SUM_ISSET_ID, value);
  }

  public double getStd_dev() {
    return this.std_dev;
  }

  /**
   * Sets the value and the presence bit together, then returns this for chaining.
   */
  public Distribution setStd_dev(double std_dev) {
    this.std_dev = std_dev;
    setStd_devIsSet(true);
    return this;
  }

  public void unsetStd_dev() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __STD_DEV_ISSET_ID);
  }

  /** Returns true if field std_dev is set (has been assigned a value) and false otherwise */
  public boolean isSetStd_dev() {
    return EncodingUtils.testBit(__isset_bitfield, __STD_DEV_ISSET_ID);
  }

  public void setStd_devIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __STD_DEV_ISSET_ID, value);
  }

  public int getBucket_countsSize() {
    // Gives 0 both for an unset list and for an empty one, so use isSetBucket_counts to tell them
    // apart.
    return (this.bucket_counts == null) ? 0 : this.bucket_counts.size();
  }

  public Iterator<Long> getBucket_countsIterator() {
    // Returns null, not an empty iterator, when the list is unset, so callers must check before
    // iterating.
    return (this.bucket_counts == null) ? null : this.bucket_counts.iterator();
  }

  public void addToBucket_counts(long elem) {
    // The list is created on first use, so the first add also makes the field present.
    if (this.bucket_counts == null) {
      this.bucket_counts = new ArrayList<Long>();
    }
    this.bucket_counts.add(elem);
  }

  public List<Long> getBucket_counts() {
    // Returns the stored list itself, not a copy; changes to it show up in this struct and in
    // later writes.
    return this.bucket_counts;
  }

  public Distribution setBucket_counts(List<Long> bucket_counts) {
    // The given list is stored as is; passing null makes the field unset.
    this.bucket_counts = bucket_counts;
    return this;
  }

  public void unsetBucket_counts() {
    this.bucket_counts = null;
  }

  /** Returns true if field bucket_counts is set (has been assigned a value) and false otherwise */
  public boolean isSetBucket_counts() {
    return this.bucket_counts != null;
  }

  public void setBucket_countsIsSet(boolean value) {
    // Passing true does nothing, since presence follows the list being non-null; both readers
    // assign the list before calling this with true.
    if (!value) {
      this.bucket_counts = null;
    }
  }

  /**
   * Returns the stored value even when the bit is off, as 0.0 or a stale value.
   */
  public double getBucket_growth_factor() {
    return this.bucket_growth_factor;
  }

  public Distribution setBucket_growth_factor(double bucket_growth_factor) {
    this.bucket_growth_factor = bucket_growth_factor;
    setBucket_growth_factorIsSet(true);
    return this;
  }

  public void unsetBucket_growth_factor() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __BUCKET_GROWTH_FACTOR_ISSET_ID);
  }

  /** Returns true if field bucket_growth_factor is set (has been assigned a value) and false otherwise */
  public boolean isSetBucket_growth_factor() {
    return EncodingUtils.testBit(__isset_bitfield, __BUCKET_GROWTH_FACTOR_ISSET_ID);
  }

  public void setBucket_growth_factorIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __BUCKET_GROWTH_FACTOR_ISSET_ID, value);
  }

  /**
   * Like the other doubles, the value is returned regardless of whether max_sample_value is set.
   */
  public double getMax_sample_value() {
    return this.max_sample_value;
  }

  public Distribution setMax_sample_value(double max_sample_value) {
    this.max_sample_value = max_sample_value;
    setMax_sample_valueIsSet(true);
    return this;
  }

  public void unsetMax_sample_value() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MAX_SAMPLE_VALUE_ISSET_ID);
  }

  /** Returns true if field max_sample_value is set (has been assigned a value) and false otherwise */
  public boolean isSetMax_sample_value() {
    return EncodingUtils.testBit(__isset_bitfield, __MAX_SAMPLE_VALUE_ISSET_ID);
  }

  public void setMax_sample_valueIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MAX_SAMPLE_VALUE_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field; otherwise the object is cast to the field's boxed type, so
    // passing an Integer for COUNT throws ClassCastException.
    switch (field) {
    case COUNT:
      if (value == null) {
        unsetCount();
      } else {
        setCount((Long)value);
      }
      break;

    case SUM:
      if (value == null) {
        unsetSum();
      } else {
        setSum((Long)value);
      }
      break;

    case STD_DEV:
      if (value == null) {
        unsetStd_dev();
      } else {
        setStd_dev((Double)value);
      }
      break;

    case BUCKET_COUNTS:
      if (value == null) {
        unsetBucket_counts();
      } else {
        // The list is cast without checking its elements and stored without copying, through
        // setBucket_counts.
        setBucket_counts((List<Long>)value);
      }
      break;

    case BUCKET_GROWTH_FACTOR:
      if (value == null) {
        unsetBucket_growth_factor();
      } else {
        setBucket_growth_factor((Double)value);
      }
      break;

    case MAX_SAMPLE_VALUE:
      if (value == null) {
        unsetMax_sample_value();
      } else {
        setMax_sample_value((Double)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // Primitive fields are boxed from their current values even when unset, so an unset count
    // comes back as 0L and not null; call isSet first.
    switch (field) {
    case COUNT:
      return Long.valueOf(getCount());

    case SUM:
      return Long.valueOf(getSum());

    case STD_DEV:
      return Double.valueOf(getStd_dev());

    case BUCKET_COUNTS:
      return getBucket_counts();

    case BUCKET_GROWTH_FACTOR:
      return Double.valueOf(getBucket_growth_factor());

    case MAX_SAMPLE_VALUE:
      return Double.valueOf(getMax_sample_value());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException rather than failing inside the
    // switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case COUNT:
      return isSetCount();
    case SUM:
      return isSetSum();
    case STD_DEV:
      return isSetStd_dev();
    case BUCKET_COUNTS:
      return isSetBucket_counts();
    case BUCKET_GROWTH_FACTOR:
      return isSetBucket_growth_factor();
    case MAX_SAMPLE_VALUE:
      return isSetMax_sample_value();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Distribution)
      return this.equals((Distribution)that);
    return false;
  }

  /**
   * Each field is handled the same way: if both sides lack it, it is skipped; if only one has it,
   * the structs differ; if both have it, the values are compared.
   */
  public boolean equals(Distribution that) {
    if (that == null)
      return false;

    boolean this_present_count = true && this.isSetCount();
    boolean that_present_count = true && that.isSetCount();
    if (this_present_count || that_present_count) {
      if (!(this_present_count && that_present_count))
        return false;
      if (this.count != that.count)
        return false;
    }

    boolean this_present_sum = true && this.isSetSum();
    boolean that_present_sum = true && that.isSetSum();
    if (this_present_sum || that_present_sum) {
      if (!(this_present_sum && that_present_sum))
        return false;
      if (this.sum != that.sum)
        return false;
    }

    boolean this_present_std_dev = true && this.isSetStd_dev();
    boolean that_present_std_dev = true && that.isSetStd_dev();
    if (this_present_std_dev || that_present_std_dev) {
      if (!(this_present_std_dev && that_present_std_dev))
        return false;
      // Doubles use !=, so under the usual IEEE rules a NaN never equals itself, and 0.0 equals
      // -0.0.
      if (this.std_dev != that.std_dev)
        return false;
    }

    boolean this_present_bucket_counts = true && this.isSetBucket_counts();
    boolean that_present_bucket_counts = true && that.isSetBucket_counts();
    if (this_present_bucket_counts || that_present_bucket_counts) {
      if (!(this_present_bucket_counts && that_present_bucket_counts))
        return false;
      // List equality is element by element in order, so [1, 2] and [2, 1] differ.
      if (!this.bucket_counts.equals(that.bucket_counts))
        return false;
    }

    boolean this_present_bucket_growth_factor = true && this.isSetBucket_growth_factor();
    boolean that_present_bucket_growth_factor = true && that.isSetBucket_growth_factor();
    if (this_present_bucket_growth_factor || that_present_bucket_growth_factor) {
      if (!(this_present_bucket_growth_factor && that_present_bucket_growth_factor))
        return false;
      if (this.bucket_growth_factor != that.bucket_growth_factor)
        return false;
    }

    boolean this_present_max_sample_value = true && this.isSetMax_sample_value();
    boolean that_present_max_sample_value = true && that.isSetMax_sample_value();
    if (this_present_max_sample_value || that_present_max_sample_value) {
      if (!(this_present_max_sample_value && that_present_max_sample_value))
        return false;
      if (this.max_sample_value != that.max_sample_value)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of each field's presence flag, followed by its value only when present, and
    // hashes that list; values behind cleared bits are left out, as in equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_count = true && (isSetCount());
    list.add(present_count);
    if (present_count)
      list.add(count);

    boolean present_sum = true && (isSetSum());
    list.add(present_sum);
    if (present_sum)
      list.add(sum);

    boolean present_std_dev = true && (isSetStd_dev());
    list.add(present_std_dev);
    if (present_std_dev)
      list.add(std_dev);

    boolean present_bucket_counts = true && (isSetBucket_counts());
    list.add(present_bucket_counts);
    if (present_bucket_counts)
      list.add(bucket_counts);

    boolean present_bucket_growth_factor = true && (isSetBucket_growth_factor());
    list.add(present_bucket_growth_factor);
    if (present_bucket_growth_factor)
      list.add(bucket_growth_factor);

    boolean present_max_sample_value = true && (isSetMax_sample_value());
    list.add(present_max_sample_value);
    if (present_max_sample_value)
      list.add(max_sample_value);

    return list.hashCode();
  }

  @Override
  public int compareTo(Distribution other) {
    // Only reached with a subclass, and then the two objects are ordered by class name before any
    // field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared before value; Boolean orders false before true, so a struct without
    // count sorts before one with count and gets -1 from this step.
    lastComparison = Boolean.valueOf(isSetCount()).compareTo(other.isSetCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The values are compared only when both sides have the field, since the presence step has
    // already returned if they differ.
    if (isSetCount()) {
      lastComparison = TBaseHelper.compareTo(this.count, other.count);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSum()).compareTo(other.isSetSum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSum()) {
      lastComparison = TBaseHelper.compareTo(this.sum, other.sum);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStd_dev()).compareTo(other.isSetStd_dev());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStd_dev()) {
      lastComparison = TBaseHelper.compareTo(this.std_dev, other.std_dev);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBucket_counts()).compareTo(other.isSetBucket_counts());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBucket_counts()) {
      // The lists are compared by the Thrift helper, and only after both have been found non-null.
      lastComparison = TBaseHelper.compareTo(this.bucket_counts, other.bucket_counts);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBucket_growth_factor()).compareTo(other.isSetBucket_growth_factor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBucket_growth_factor()) {
      lastComparison = TBaseHelper.compareTo(this.bucket_growth_factor, other.bucket_growth_factor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMax_sample_value()).compareTo(other.isSetMax_sample_value());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMax_sample_value()) {
      // Last field; when all six agree in presence and value the result is 0.
      lastComparison = TBaseHelper.compareTo(this.max_sample_value, other.max_sample_value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The scheme is chosen from the protocol type: a tuple protocol reports TupleScheme, and other
    // protocols select the standard scheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Writing goes through the same lookup, so the protocol passed in decides the wire layout.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Distribution(");
    // first decides whether to emit ", " before a field; for example, with only sum 5 and
    // max_sample_value 2.0 set, the result is Distribution(sum:5, max_sample_value:2.0).
    boolean first = true;

    if (isSetCount()) {
      sb.append("count:");
      sb.append(this.count);
      first = false;
    }
    if (isSetSum()) {
      if (!first) sb.append(", ");
      sb.append("sum:");
      sb.append(this.sum);
      first = false;
    }
    if (isSetStd_dev()) {
      if (!first) sb.append(", ");
      sb.append("std_dev:");
      sb.append(this.std_dev);
      first = false;
    }
    if (isSetBucket_counts()) {
      if (!first) sb.append(", ");
      sb.append("bucket_counts:");
      if (this.bucket_counts == null) {
        sb.append("null");
      } else {
        sb.append(this.bucket_counts);
      }
      first = false;
    }
    if (isSetBucket_growth_factor()) {
      if (!first) sb.append(", ");
      sb.append("bucket_growth_factor:");
      sb.append(this.bucket_growth_factor);
      first = false;
    }
    if (isSetMax_sample_value()) {
      if (!first) sb.append(", ");
      sb.append("max_sample_value:");
      sb.append(this.max_sample_value);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so there is nothing to check; the standard scheme calls this both after
   * reading and before writing.
   */
  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization stores the struct as compact-protocol bytes; a TException is wrapped in
      // IOException, as writeObject requires.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // reset isset flags before reading
      __isset_bitfield = 0;
      // The compact protocol is not a tuple protocol, so this read goes through the standard,
      // field-tagged scheme.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class DistributionStandardSchemeFactory implements SchemeFactory {
    /**
     * Each call returns a new scheme, and the scheme keeps no state between calls.
     */
    public DistributionStandardScheme getScheme() {
      return new DistributionStandardScheme();
    }
  }

  private static class DistributionStandardScheme extends StandardScheme<Distribution> {

    /**
     * Reads field headers in a loop until STOP and dispatches on the field id, so fields may
     * arrive in any order; an unknown id or a mismatched type is skipped, so data carrying extra
     * fields still parses.
     */
    public void read(TProtocol iprot, Distribution struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP is the only exit from the loop; the writer always emits it after the last field.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // COUNT
            // The value is read only when the wire type is I64; otherwise it is skipped and the
            // field keeps its previous state.
            if (schemeField.type == TType.I64) {
              struct.count = iprot.readI64();
              struct.setCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SUM
            if (schemeField.type == TType.I64) {
              struct.sum = iprot.readI64();
              struct.setSumIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STD_DEV
            if (schemeField.type == TType.DOUBLE) {
              struct.std_dev = iprot.readDouble();
              struct.setStd_devIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // BUCKET_COUNTS
            if (schemeField.type == TType.LIST) {
              {
                // The list header gives the element count used to pre-size the ArrayList; exactly
                // that many I64 values are then read.
                TList _list8 = iprot.readListBegin();
                struct.bucket_counts = new ArrayList<Long>(_list8.size);
                for (int _i10 = 0; _i10 < _list8.size; ++_i10)
                {
                  long _elem9; // required
                  _elem9 = iprot.readI64();
                  struct.bucket_counts.add(_elem9);
                }
                iprot.readListEnd();
              }
              // No effect by itself, since the list was just assigned and is therefore present.
              struct.setBucket_countsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // BUCKET_GROWTH_FACTOR
            if (schemeField.type == TType.DOUBLE) {
              struct.bucket_growth_factor = iprot.readDouble();
              struct.setBucket_growth_factorIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // MAX_SAMPLE_VALUE
            if (schemeField.type == TType.DOUBLE) {
              struct.max_sample_value = iprot.readDouble();
              struct.setMax_sample_valueIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids other than 1 to 6 are consumed and discarded, so the struct is unchanged by
            // them.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, including skipped ones, to keep the protocol positioned for
        // the next header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    public void write(TProtocol oprot, Distribution struct) throws TException {
      // Fields are written in id order, and only those present; unset fields produce no bytes at
      // all.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetCount()) {
        oprot.writeFieldBegin(COUNT_FIELD_DESC);
        oprot.writeI64(struct.count);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSum()) {
        oprot.writeFieldBegin(SUM_FIELD_DESC);
        oprot.writeI64(struct.sum);
        oprot.writeFieldEnd();
      }
      if (struct.isSetStd_dev()) {
        oprot.writeFieldBegin(STD_DEV_FIELD_DESC);
        oprot.writeDouble(struct.std_dev);
        oprot.writeFieldEnd();
      }
      // Both checks test for a non-null list, so an empty but non-null list is still written, with
      // size 0.
      if (struct.bucket_counts != null) {
        if (struct.isSetBucket_counts()) {
          oprot.writeFieldBegin(BUCKET_COUNTS_FIELD_DESC);
          {
            // The header records the element type I64 and the size, which the standard reader uses
            // to know how many values follow.
            oprot.writeListBegin(new TList(TType.I64, struct.bucket_counts.size()));
            for (long _iter11 : struct.bucket_counts)
            {
              oprot.writeI64(_iter11);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetBucket_growth_factor()) {
        oprot.writeFieldBegin(BUCKET_GROWTH_FACTOR_FIELD_DESC);
        oprot.writeDouble(struct.bucket_growth_factor);
        oprot.writeFieldEnd();
      }
      if (struct.isSetMax_sample_value()) {
        oprot.writeFieldBegin(MAX_SAMPLE_VALUE_FIELD_DESC);
        oprot.writeDouble(struct.max_sample_value);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field loop in the standard reader.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DistributionTupleSchemeFactory implements SchemeFactory {
    /**
     * A new stateless tuple scheme is handed out on each call.
     */
    public DistributionTupleScheme getScheme() {
      return new DistributionTupleScheme();
    }
  }

  /**
   * Writes no field ids, types or stop marker: a six-bit presence mask comes first, then the
   * present values in fixed field order. Reader and writer must agree on both bit positions and
   * order, or the values would be misread.
   */
  private static class DistributionTupleScheme extends TupleScheme<Distribution> {

    @Override
    public void write(TProtocol prot, Distribution struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for the field with id i+1; for example, count and bucket_counts set gives
      // bits 0 and 3.
      BitSet optionals = new BitSet();
      if (struct.isSetCount()) {
        optionals.set(0);
      }
      if (struct.isSetSum()) {
        optionals.set(1);
      }
      if (struct.isSetStd_dev()) {
        optionals.set(2);
      }
      if (struct.isSetBucket_counts()) {
        optionals.set(3);
      }
      if (struct.isSetBucket_growth_factor()) {
        optionals.set(4);
      }
      if (struct.isSetMax_sample_value()) {
        optionals.set(5);
      }
      // Six bits are written, matching the six bits that read asks for.
      oprot.writeBitSet(optionals, 6);
      if (struct.isSetCount()) {
        oprot.writeI64(struct.count);
      }
      if (struct.isSetSum()) {
        oprot.writeI64(struct.sum);
      }
      if (struct.isSetStd_dev()) {
        oprot.writeDouble(struct.std_dev);
      }
      if (struct.isSetBucket_counts()) {
        {
          // The list is written as a plain i32 length followed by the elements, with no
          // element-type header, since the type is fixed by this code.
          oprot.writeI32(struct.bucket_counts.size());
          for (long _iter12 : struct.bucket_counts)
          {
            oprot.writeI64(_iter12);
          }
        }
      }
      if (struct.isSetBucket_growth_factor()) {
        oprot.writeDouble(struct.bucket_growth_factor);
      }
      if (struct.isSetMax_sample_value()) {
        oprot.writeDouble(struct.max_sample_value);
      }
    }

    @Override
    public void read(TProtocol prot, Distribution struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The mask decides which values follow and in what order; a field whose bit is off is left
      // untouched in struct.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        struct.count = iprot.readI64();
        struct.setCountIsSet(true);
      }
      if (incoming.get(1)) {
        struct.sum = iprot.readI64();
        struct.setSumIsSet(true);
      }
      if (incoming.get(2)) {
        struct.std_dev = iprot.readDouble();
        struct.setStd_devIsSet(true);
      }
      if (incoming.get(3)) {
        {
          // The element type is supplied locally because the tuple layout carries only the length,
          // and that many I64 values are read.
          TList _list13 = new TList(TType.I64, iprot.readI32());
          struct.bucket_counts = new ArrayList<Long>(_list13.size);
          for (int _i15 = 0; _i15 < _list13.size; ++_i15)
          {
            long _elem14; // required
            _elem14 = iprot.readI64();
            struct.bucket_counts.add(_elem14);
          }
        }
        struct.setBucket_countsIsSet(true);
      }
      if (incoming.get(4)) {
        struct.bucket_growth_factor = iprot.readDouble();
        struct.setBucket_growth_factorIsSet(true);
      }
      // Last value in the tuple order; nothing follows it, not even an end marker.
      if (incoming.get(5)) {
        struct.max_sample_value = iprot.readDouble();
        struct.setMax_sample_valueIsSet(true);
      }
    }
  }

}
