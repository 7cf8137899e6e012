// Stand-in for uCrop's UCrop.Options under its renamed name; the caller fills the bundle itself.
package crop;

import com.yalantis.ucrop.UCrop;

public class CropOptions extends UCrop.Options {
}
