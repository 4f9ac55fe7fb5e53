#!/usr/bin/env python3
"""Unpacks the AARs that build/libs copied: each one's classes.jar and libs/*.jar go into target/classes
(the test-only AARs into target/test-classes), so that the app module compiles and tests against them.
Two AARs may ship the same META-INF/*.kotlin_module name: each is kept under its own name, or Kotlin's
top-level lookups break. Service files that several AARs ship are joined."""
import io, os, sys, zipfile

target = sys.argv[1]
main_dir, all_dir = os.path.join(target, 'aars', 'main'), os.path.join(target, 'aars', 'all')
main = set(os.listdir(main_dir))
test = set(os.listdir(all_dir)) - main


def unpack_jar(data, out, tag):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for info in jar.infolist():
            name = info.filename
            if info.is_dir() or name.endswith('module-info.class') or name.upper().startswith('META-INF/MANIFEST') \
                    or name.upper().endswith(('.SF', '.RSA', '.DSA')):
                continue
            path = os.path.join(out, name)
            if os.path.exists(path):
                if name.endswith('.kotlin_module'):
                    path = path[:-len('.kotlin_module')] + '_' + tag + '.kotlin_module'
                elif name.startswith('META-INF/services/'):
                    with open(path, 'ab') as f:
                        f.write(b'\n' + jar.read(info))
                    continue
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(jar.read(info))


def unpack(names, src, out):
    os.makedirs(out, exist_ok=True)
    for aar in sorted(names):
        tag = aar[:-4].replace('.', '_').replace('-', '_')
        with zipfile.ZipFile(os.path.join(src, aar)) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    unpack_jar(z.read(name), out, tag)


unpack(main, main_dir, os.path.join(target, 'classes'))
unpack(test, all_dir, os.path.join(target, 'test-classes'))
