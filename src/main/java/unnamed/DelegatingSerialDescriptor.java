/*
 * Type descriptor that reports its own serial name but forwards every other query to a wrapped
 * descriptor: nullability, element count, names, child descriptors, optionality, kind and inline
 * flag. This lets one structure be exposed under a different name.
 */
package unnamed;

public final class DelegatingSerialDescriptor implements TypeDescriptor {
    public final TypeDescriptor delegate;
    public final String name;

    public DelegatingSerialDescriptor(String str, TypeDescriptor typeDescriptor) {
        this.delegate = typeDescriptor;
        this.name = str;
    }

    @Override
    public final boolean isNullable() {
        return this.delegate.isNullable();
    }

    @Override
    public final int elementsCount() {
        return this.delegate.elementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return this.delegate.getElementName(i);
    }

    @Override
    public final TypeDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    /**
     * Only member not forwarded; the name given to the constructor replaces the delegate's.
     */
    @Override
    public final String getSerialName() {
        return this.name;
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.delegate.isElementOptional(i);
    }

    @Override
    public final AppHelper2 getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final boolean isInline() {
        return this.delegate.isInline();
    }
}
