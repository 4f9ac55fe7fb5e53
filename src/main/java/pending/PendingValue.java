/*
 * Mutable record pairing a value with its owning ConnectionHolder, plus its type, index, name,
 * result and a resolved flag that starts false.
 */
package pending;

import holder.ConnectionHolder;

public final class PendingValue {
  public Object value;
  
  public Object result;
  
  public Class<?> valueType;
  
  public int valueIndex;
  
  public String valueName;
  
  public boolean resolved = false;
  
  public final ConnectionHolder owner;
  
  public PendingValue(ConnectionHolder owner, Object value) {
    this.value = value;
    this.result = null;
    this.owner = owner;
  }
}
