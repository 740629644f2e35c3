/*
 * Wraps one of two actions on a DriverCertificationFragment as a no-argument function: kind 0
 * calls popBackStackSafely and any other kind calls navigateToVehicleCertification, and invoke
 * returns whatever that call returns.
 */
package unnamed;

import com.quadavel.driver.ui.fragments.DriverCertificationFragment;

import kotlin.jvm.functions.Function0;

public final class CertificationAction implements Function0 {

    /**
     * Fixed at construction; decides the action taken on every invoke.
     */
    public final int kind;

    public final DriverCertificationFragment fragment;

    public CertificationAction(DriverCertificationFragment driverCertificationFragment, int i) {
        this.kind = i;
        this.fragment = driverCertificationFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DriverCertificationFragment driverCertificationFragment = this.fragment;
        return switch (i) {
            case 0 -> DriverCertificationFragment.popBackStackSafely(driverCertificationFragment);
            default -> DriverCertificationFragment.navigateToVehicleCertification(driverCertificationFragment);
        };
    }
}
