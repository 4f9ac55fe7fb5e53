/*
 * Names a pending target by key. hasTarget calls resolveTarget each time and checks the result
 * against null.
 */
package pending;

import target.ConnectionTarget;

public abstract class PendingTarget
{
    public abstract String getKey();
    
    public abstract ConnectionTarget resolveTarget();
    
    public boolean hasTarget() {
      return resolveTarget() != null;
    }
}
